/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written from ADHelper's calls
 * alone: no network, every load is served at once on the main looper. See README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

/**
 * Loads ads. Each load logs its slot's code id under the tag TTAdStandIn and answers later on the
 * main looper: a slot without a code id gets onError, any other is served.
 */
public class TTAdNative {
    static final String TAG = "TTAdStandIn";
    static final int ERROR_NO_CODE_ID = -1;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private void load(String kind, AdSlot slot, ErrorListener listener, Runnable serve) {
        Log.d(TAG, "load " + kind + " " + slot.codeId);
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            main.post(() -> listener.onError(ERROR_NO_CODE_ID, "no code id"));
        } else {
            main.post(serve);
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load("banner", slot, listener, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load("reward", slot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load("full-screen", slot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    /** Served at once, well inside timeoutMillis, so onTimeout never comes from the stand-in. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        load("splash", slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    /** The plain view of a served ad: a block of one colour with a button in its top corner. */
    static FrameLayout placeholderView(Context context, int color, String buttonText, View.OnClickListener onButton) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(onButton);
        view.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }
}
