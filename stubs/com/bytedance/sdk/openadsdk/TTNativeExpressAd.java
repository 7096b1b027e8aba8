/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written from ADHelper's calls
 * alone: no network, every load is served at once on the main looper. See README.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/** A banner. Its view is a plain yellow block of the slot's express size with a close button. */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The close button calls the callback's onSelected. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return 0;
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }

    /** Posts onRenderSuccess, unless the ad is destroyed first. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            FrameLayout view = TTAdNative.placeholderView(context, Color.YELLOW, "关闭", v -> {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "关闭");
                }
            });
            view.setMinimumWidth(Math.round(slot.expressWidth * density));
            view.setMinimumHeight(Math.round(slot.expressHeight * density));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            });
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }
}
