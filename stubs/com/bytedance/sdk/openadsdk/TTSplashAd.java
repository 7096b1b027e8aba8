/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written from ADHelper's calls
 * alone: no network, every load is served at once on the main looper. See README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A splash ad: a plain blue view with a skip button, over after SHOW_MILLIS. */
public class TTSplashAd {
    static final long SHOW_MILLIS = 3000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Its seconds start to run now: then onAdTimeOver, unless skip is pressed first. */
    public View getSplashView() {
        Runnable timeOver = () -> listener.onAdTimeOver();
        View view = TTAdNative.placeholderView(context, Color.BLUE, "跳过", v -> {
            main.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        main.postDelayed(timeOver, SHOW_MILLIS);
        return view;
    }
}
