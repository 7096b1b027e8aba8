/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written from ADHelper's calls
 * alone: no network, every load is served at once on the main looper. See README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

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
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.BLUE);
        Button skip = new Button(context);
        skip.setText("跳过");
        Runnable timeOver = () -> listener.onAdTimeOver();
        skip.setOnClickListener(v -> {
            main.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        main.postDelayed(timeOver, SHOW_MILLIS);
        return view;
    }
}
