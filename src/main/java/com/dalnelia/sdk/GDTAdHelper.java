package com.dalnelia.sdk;

import com.qq.e.ads.nativ.NativeExpressADView;

public class GDTAdHelper {
    /**
     * The GDT banner now in the banner layout, or null while there is none. ADHelper shows it again
     * on loadBUBannerAd and removes and destroys it once its own banner has rendered.
     */
    public static NativeExpressADView nativeExpressADView;
}
