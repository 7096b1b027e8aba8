/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written from ADHelper's calls
 * alone: no network, every load is served at once on the main looper. See README.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
