/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written from ADHelper's calls
 * alone: no network, every load is served at once on the main looper. See README.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int NETWORK_STATE_WIFI = 1;
    public static final int NETWORK_STATE_3G = 2;
    public static final int HORIZONTAL = 2;
    /** No ad of the stand-in is of this type. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 1;

    public enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
