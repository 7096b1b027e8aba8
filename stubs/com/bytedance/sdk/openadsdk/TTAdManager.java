/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written from ADHelper's calls
 * alone: no network, every load is served at once on the main looper. See README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /** The loader; its ads' views are made with this context. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
