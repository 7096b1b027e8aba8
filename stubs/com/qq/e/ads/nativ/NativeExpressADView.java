/*
 * Stand-in for the GDT ad SDK's banner view, written from ADHelper's calls alone. See README.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    /** Releases the ad: its content goes. */
    public void destroy() {
        removeAllViews();
    }
}
