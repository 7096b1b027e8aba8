/*
 * Wraps the TTAd SDK for four ad formats: an express banner, rewarded video, full-screen video and
 * a splash ad, all kept in static fields shared by every caller. init must run before get and
 * initAD, because get throws until the SDK is initialized and initAD creates the TTAdNative that
 * every load call uses. Banner requests flow from loadBUBannerAd through loadExpressAd to
 * bindAdListener, whose onRenderSuccess swaps the new view into mLayout, and mIsShowingBanner
 * gates each step. Reward and full-screen events are reported through
 * TPlatformUtils.onResponseToCpp as action codes.
 */
package com.dalnelia.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.dalnelia.tplatform.TPlatformUtils;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.List;

import m.framework.utils.Hashon;

public class ADHelper {
    /**
     * Set once by doInit after TTAdSdk.init. get throws while it is false, and a second init call
     * does not re-initialize the SDK.
     */
    private static boolean sInit;

    /**
     * Used as a Context and also cast to Activity in calcBannerTopY, loadExpressAd and
     * bindDislike, so it must hold an Activity before banners load. Both init and initAD overwrite
     * it.
     */
    private static Context mContext;
    /**
     * Created by initAD. Every load method calls through it, so initAD must run before any of
     * them.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Shared by all ads: the download listeners set it true on the first onDownloadActive, and the
     * reward listeners' onIdle resets it to false.
     */
    private static boolean mHasShowDownloadActive = false;
    /**
     * Holds the splash view. It is set by initSplashContainerLayout and emptied by
     * goToMainActivity.
     */
    private static FrameLayout mSplashContainerLayout;
    /**
     * The newest banner returned by loadBannerExpressAd, which may still be rendering. The one on
     * screen is tracked by mBannerAd.
     */
    private static TTNativeExpressAd mTTAd;
    /**
     * Time in milliseconds when the last banner render started. It is used only to log how long
     * rendering took.
     */
    public static long startTime = 0;

    /**
     * Reward ad from the latest loadBURewardAd request. onRewardVideoCached shows it and clears it
     * when that request asked to show.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Filled by prepareBURewardAd and used at most once by loadBURewardAd with bShow. It is reset
     * to null whenever a new preparation starts.
     */
    private static TTRewardVideoAd mPreparedRewardVideoAd;
    /**
     * Parent of the banner views, set by initLayout. destroyBUBannerAd and a failed banner load
     * empty it, and onRenderSuccess moves it vertically.
     */
    private static FrameLayout mLayout;
    /**
     * The banner view attached to mLayout. It is null before the first render and after
     * destroyBUBannerAd.
     */
    public static View mBannerView;
    /** The ad that mBannerView belongs to. mTTAd may already hold a newer one. */
    private static TTNativeExpressAd mBannerAd;
    /**
     * Recorded on each loadBUBannerAd call.
     */
    public static String mLastCodeId;
    public static String mLastUserId;
    /**
     * True from loadBUBannerAd until removeBUBannerAd. Load and render callbacks that arrive while
     * it is false drop their ad instead of showing it.
     */
    public static boolean mIsShowingBanner = false;

    /**
     * Activity that reward and full-screen ads are shown on, set by SetActivity.
     */
    private static Activity m_mainActivity = null;

    /**
     * Returns the SDK ad manager. It throws RuntimeException if init has not run, so initAD fails
     * the same way when called too early.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * Must precede initAD and every ad call.
     */
    public static void init(Context context) {
        doInit(context);
    }

    /**
     * Must be called before showing any reward or full-screen ad, because ShowAD and
     * showFullScrrenAd pass this activity to the SDK.
     */
    public static void SetActivity(Activity activity) {
        m_mainActivity = activity;
    }

    /**
     * Stores the context on every call but initializes the SDK only the first time. A later call
     * with another context changes only mContext.
     */
    private static void doInit(Context context) {
        mContext = context;
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("玩赚后宫")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程，true支持
                .build();
    }

    /**
     * Must run before any banner load or removal, because those paths call mLayout without a null
     * check.
     */
    public static void initLayout(FrameLayout layout) {
        mLayout = layout;
    }

    /**
     * Replaces mContext and creates the TTAdNative that all loaders use. It calls get, so it
     * throws unless init ran first.
     */
    public static void initAD(Context context) {
        mContext = context;
        mTTAdNative = ADHelper.get().createAdNative(mContext);
    }

    /**
     * Destroys the newest banner ad and clears every view from mLayout, a GDTAdHelper banner
     * included. mIsShowingBanner is left unchanged, so a later render can still add a view.
     */
    public static void destroyBUBannerAd() {
        Log.d("banner adv", "destroyBUBannerAd");
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }

        mLayout.removeAllViews();
        mBannerView = null;
    }

    /**
     * Clearing the flag first makes pending load and render callbacks drop their ads. The view is
     * only hidden, so loadBUBannerAd can show it again at once.
     */
    public static void removeBUBannerAd() {
        Log.d("banner adv", "removeBUBannerAd");
        mIsShowingBanner = false;
        hideBUBannerAd();
    }

    /**
     * Hides the view without detaching it, so it keeps its place in mLayout. Unlike
     * removeBUBannerAd, it leaves mIsShowingBanner unchanged.
     */
    public static void hideBUBannerAd() {
        Log.d("banner adv", "hideBUBannerAd");
        if (mBannerView != null) {
            Log.d("banner adv", "mBannerView INVISIBLE");
            mBannerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only logs the request. No ad is loaded here.
     */
    public static void preloadBUBannerAd(String appId, String codeId, String userId) {
        Log.d("banner adv", "preloadBUBannerAd " + codeId);
    }

    /**
     * Shows any existing banner from either helper at once, then always requests a fresh one. The
     * old view stays until the new one renders and replaces it. appId is only logged, and userId
     * is only stored.
     */
    public static void loadBUBannerAd(int type, String appId, String codeId, String userId) {
        Log.d("banner adv", "loadBUBannerAd appId = " + appId + ", codeId = " + codeId);

        mLastCodeId = codeId;
        mLastUserId = userId;
        mIsShowingBanner = true;
        if (mBannerView != null) {
            Log.d("banner adv", "mBannerView VISIBLE");
            mBannerView.setVisibility(View.VISIBLE);
        }

        // The GDTAdHelper banner lives in the same mLayout, so it is revealed too. onRenderSuccess
        // removes it later.
        if (GDTAdHelper.nativeExpressADView != null) {
            Log.d("banner adv", "nativeExpressADView VISIBLE");
            GDTAdHelper.nativeExpressADView.setVisibility(View.VISIBLE);
        }

        Log.d("banner adv", "loadBUBannerAd will create new one");
        loadExpressAd(appId, codeId, true, type);
    }

        /**
         * Returns the banner's top edge in pixels: half the real screen height plus 30. For a
         * 1920-pixel-high screen that is 960 + 30 = 990. The result depends only on the screen
         * height, and mContext must be an Activity.
         */
        public static float calcBannerTopY(int type)
    {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        float sW = dm.widthPixels;
        float sH = dm.heightPixels;
        Log.d("banner adv", "calcBannerTopY sW = " + sW + " sH = " + sH + " density = " + dm.density);
        return (float)(sH * 0.5) + 30.0f;
    }

    /**
     * Requests one banner sized in dp to the full screen width. bShow and type are passed to
     * bindAdListener for the render step.
     */
    public static void loadExpressAd(String appId, String codeId, boolean bShow, int type) {
        Log.d("banner adv", "loadExpressAd appId = " + appId + ", codeId = " + codeId + ", bShow = " + bShow);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        float sW = dm.widthPixels;
        float sH = dm.heightPixels;
        float density = dm.density;
        // 原始尺寸是[600x500]
        float sizeW = sW / density;
        // Height is the larger of two values: the distance from the banner top to the bottom of a
        // 600x500 image scaled to full width, and 98% of the screen height. For 1080x1920 at
        // density 3, the width is 360 dp, the top is 990/3 = 330 dp and the image is 360*500/600 =
        // 300 dp, giving 630 dp; against 640*0.98 = 627.2 dp, 630 dp is requested.
        float sizeH = Math.max((calcBannerTopY(type) / density) + (sizeW * 500.0f / 600.0f), (float)(sH / density * 0.98));

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(sizeW, sizeH) //期望模板广告view的大小，单位dp
                .setImageAcceptedSize(12, 12) //这个参数设置即可，不影响模板广告的大小
                .build();
        //请求banner模板广告，加载到广告后开始渲染
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load removes every view in mLayout, including a banner already on
                // screen.
                mLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d("banner adv", "onNativeExpressAdLoad 1");
                // An empty result leaves the current banner untouched.
                if (ads == null || ads.size() == 0){
                    return;
                }
                Log.d("banner adv", "onNativeExpressAdLoad 2 mIsShowingBanner = " + mIsShowingBanner);
                // Drops the ad if removeBUBannerAd ran while the request was pending.
                if (!mIsShowingBanner) {
                    return;
                }
                // An earlier ad that never got on screen is released here. The one on screen is
                // released when onRenderSuccess removes its view.
                if (mTTAd != null && mTTAd != mBannerAd) {
                    mTTAd.destroy();
                }
                // Only the first ad is used, and the slot asks for one.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd, bShow, type);
                // Start time for the render-duration logs in onRenderFail and onRenderSuccess.
                startTime = System.currentTimeMillis();
                mTTAd.render(); //调用render开始渲染广告
            }
        });
    }


    /**
     * Attaches the render, click and dislike listeners to a newly loaded banner, plus a download
     * listener for download-type ads. loadExpressAd calls it before render. bShow is only logged.
     */
    public static void bindAdListener(TTNativeExpressAd ad, boolean bShow, int type) {
        Log.d("banner adv", "bindAdListener bShow = " + bShow);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // Counts each banner click as a TalkingDataGA event.
                TalkingDataGA.onEvent("广告穿山甲Banner点击次数");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("banner adv", "onAdShow:");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
            }

            // Swaps the rendered view in. Old views are removed 150 ms later, after the new one
            // has been added, so the layout is never empty between them. The flag check drops
            // renders that finish after removeBUBannerAd.
            @Override
            public void onRenderSuccess(View tmpBannerView, float width, float height) {
                Log.e("banner adv","onRenderSuccess:" + (System.currentTimeMillis() - startTime) + " width = " + width + " height = " + height);
                if (!mIsShowingBanner) {
                    return;
                }
                // 延迟移除旧的banner，避免切换时闪烁
                if (mBannerView != null) {
                    Log.e("banner adv", "onRenderSuccess mBannerView != null will remove it");
                    // Captures the current view and its ad now, because mBannerView and mBannerAd
                    // are replaced below before the delayed task runs.
                    final View lastView = mBannerView ;
                    final TTNativeExpressAd lastAd = mBannerAd;
                    // new Handler() binds to the calling thread's Looper, so the removal runs on
                    // the same thread as this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("banner adv", "onRenderSuccess do remove lastView");
                            mLayout.removeView(lastView);
                            lastAd.destroy();
                        }
                    }, 150);
                }
                // A banner from GDTAdHelper is also replaced: like the previous banner from this
                // class, it is destroyed as well as removed.
                if (GDTAdHelper.nativeExpressADView != null) {
                    final NativeExpressADView lastView = GDTAdHelper.nativeExpressADView;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("GDTTAG", "onRenderSuccess remove las adv");
                            mLayout.removeView(lastView);
                            lastView.destroy();
                        }
                    }, 150);
                }
                // WRAP_CONTENT lets the view keep the size the SDK rendered it at.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mLayout.addView(tmpBannerView, params);
                // Moves the whole container rather than the banner view, so every child of mLayout
                // shares this top edge.
                float bannerY = calcBannerTopY(type);
                mLayout.setY(bannerY);
                // Storing the view and its ad together keeps them paired for the next swap and for
                // the check in onNativeExpressAdLoad.
                mBannerView = tmpBannerView;
                mBannerAd = ad;
                Log.e("banner adv", "onRenderSuccess show it");
            }
        });
        // Always uses the default dislike dialog, so choosing a reason tears the banner down
        // through destroyBUBannerAd.
        ADHelper.bindDislike(ad, false);
        // Only download-type ads get a download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }


    /**
     * With customStyle true, nothing is bound. Otherwise mContext is cast to Activity to host the
     * SDK's dialog.
     */
    public static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity)mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                destroyBUBannerAd();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Loads a reward ad into mttRewardVideoAd without showing it. Its interaction listeners are
     * bound the same way as for a shown load.
     */
    public static void preloadBURewardAd(String appId, String codeId, String userId) {
        loadBURewardAd(appId, codeId, userId, false);
    }

    /**
     * Reports the closing of a reward ad as action 88888 with the slot id, serialized to a string
     * by Hashon.
     */
    public static void closeRewardAdvView(String adSlotId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", 88888);
        map.put("code", adSlotId);
        TPlatformUtils.onResponseToCpp(new Hashon().fromHashMap(map));
    }

    /**
     * Shows the given reward ad on m_mainActivity, which SetActivity must have set. With null, it
     * only shows a toast.
     */
    public static void ShowAD(TTRewardVideoAd ttRewardVideoAd) {
        if (ttRewardVideoAd != null) {
            Log.d("jili adv", "ShowAD");
            ttRewardVideoAd.showRewardVideoAd(m_mainActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        } else {
            TToast.show(mContext, "请先加载广告");
        }
    }

    /**
     * Fills mPreparedRewardVideoAd so that a later loadBURewardAd with bShow can show it at once.
     * The slot matches loadBURewardAd's: three units of the named reward and horizontal video.
     * Load errors are only logged, so no action code is sent for them.
     */
    public static void prepareBURewardAd(String appId, String codeId, String userId) {
        Log.d("jili adv", "prepareBURewardAd start codeId = " + codeId + " userid = " + userId);

        // Cleared first, so a failed request leaves no older prepared ad to be shown.
        mPreparedRewardVideoAd = null;
        AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(codeId)
        .setSupportDeepLink(true)
        .setImageAcceptedSize(1080, 1920)
        .setRewardName("金币") //奖励的名称
        .setRewardAmount(3)  //奖励的数量
        .setUserID(userId)//用户id,必传参数
        .setMediaExtra("media_extra") //附加参数，可选
        .setOrientation(TTAdConstant.HORIZONTAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
        .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("jili adv", "prepareBURewardAd onError " + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("jili adv", "prepareBURewardAd onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("jili adv", "prepareBURewardAd onRewardVideoAdLoad");
                // Stored as soon as the ad loads, before caching finishes. loadBURewardAd may show
                // it from then on.
                mPreparedRewardVideoAd = ad;

                mPreparedRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("jili adv", "prepareBURewardAd onAdShow");
                        HashMap<String, Object> map = new HashMap<>();
                        // Action 55555 carries no slot id, unlike the other reward codes.
                        map.put("action", 55555);
                        TPlatformUtils.onResponseToCpp(new Hashon().fromHashMap(map));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("jili adv", "prepareBURewardAd onAdClose");
                        // Both reward load paths report a close as 88888 with the slot id through
                        // closeRewardAdvView.
                        closeRewardAdvView(codeId);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("jili adv", "prepareBURewardAd onVideoComplete");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("action", 77777);
                        map.put("code", codeId);
                        TPlatformUtils.onResponseToCpp(new Hashon().fromHashMap(map));
                    }

                    @Override
                    public void onVideoError() {

                        TToast.show(mContext , "广告播放失败");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("action", 66667);
                        map.put("code", codeId);
                        TPlatformUtils.onResponseToCpp(new Hashon().fromHashMap(map));
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                mPreparedRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("jili adv", "jili onDownloadFinished");
                    }
                });

            }
        });
    }

    /**
     * Shows a prepared ad at once if bShow is true and one exists. Otherwise it requests a new ad,
     * reports 66666 when the ad is cached and, with bShow, shows it at that point. Load failures
     * report 66667 with the slot id.
     */
    public static void loadBURewardAd(String appId, String codeId, String userId, boolean bShow) {
        Log.d("jili adv", "jili load start codeId = " + codeId + " userid = " + userId);

        // 有预加载好的广告时直接展示
        if (bShow && mPreparedRewardVideoAd != null) {
            ShowAD(mPreparedRewardVideoAd);
            // Cleared so each prepared ad is shown only once.
            mPreparedRewardVideoAd = null;
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3)  //奖励的数量
            .setUserID(userId)//用户id,必传参数
            .setMediaExtra("media_extra") //附加参数，可选
            .setOrientation(TTAdConstant.HORIZONTAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {

            // The toast carries the SDK's error code and message, in addition to the 66667 report
            // below.
            TToast.show(mContext, "ad error code=" + code + "message=" + message);
                Log.d("jili adv", "jili onError " + message);
                // 66667 加载失败
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", 66667);
                map.put("code", codeId);
                TPlatformUtils.onResponseToCpp(new Hashon().fromHashMap(map));
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("jili adv", "jili onRewardVideoCached");
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", 66666);
                map.put("ad_type", 0);
                map.put("code", codeId);
                TPlatformUtils.onResponseToCpp(new Hashon().fromHashMap(map));

                // Discards any prepared ad, because this request is shown instead. It then shows
                // the ad that onRewardVideoAdLoad stored and clears that too, so neither ad is
                // shown twice.
                if (bShow) {
                    mPreparedRewardVideoAd = null;
                    ShowAD(mttRewardVideoAd);
                    mttRewardVideoAd = null;
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("jili adv", "jili onRewardVideoAdLoad");
                // Replaces any earlier loaded ad. The listener setup that follows matches
                // prepareBURewardAd's and reports the same action codes.
                mttRewardVideoAd = ad;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d("jili adv", "jili onAdShow");
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("action", 55555);
                            TPlatformUtils.onResponseToCpp(new Hashon().fromHashMap(map));
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("jili adv", "jili onAdClose");
                            closeRewardAdvView(codeId);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("jili adv", "jili onVideoComplete");
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("action", 77777);
                            map.put("code", codeId);
                            TPlatformUtils.onResponseToCpp(new Hashon().fromHashMap(map));
                        }

                        @Override
                        public void onVideoError() {
                            TToast.show(mContext , "广告播放失败");
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("action", 66667);
                            map.put("code", codeId);
                            TPlatformUtils.onResponseToCpp(new Hashon().fromHashMap(map));
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        }

                        @Override
                        public void onSkippedVideo() {
                        }
                    });
                    mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            mHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("jili adv", "jili onDownloadFinished");
                        }
                    });

            }
        });
    }

    /**
     * Shows the stored full-screen ad once on m_mainActivity, then clears it. With no ad stored,
     * it only shows a toast.
     */
    public static void showFullScrrenAd() {
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(m_mainActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            mttFullVideoAd = null;
        } else {
            TToast.show(m_mainActivity, "请先加载广告");
        }
    }

    /**
     * Full-screen ad loaded by loadFullScreenAd and not yet shown.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Requests a horizontal full-screen video. When it is cached, it is shown at once through
     * showFullScrrenAd, so callers need not call show themselves. Errors show the SDK message as a
     * toast.
     */
    public static void loadFullScreenAd(String appId, String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.HORIZONTAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                TToast.show(mContext, s);
            }



            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stored on load so that onFullScreenVideoCached finds it to show.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Unlike the reward path, these codes are sent as bare strings rather than
                        // Hashon-encoded maps.
                        TPlatformUtils.onResponseToCpp("55555"); // 广告上屏幕
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        TPlatformUtils.onResponseToCpp("66666"); // 广告关闭
                    }

                    @Override
                    public void onVideoComplete() {
                        // Close, completion and skip all send the same string.
                        TPlatformUtils.onResponseToCpp("66666");
                    }

                    @Override
                    public void onSkippedVideo() {
                        TPlatformUtils.onResponseToCpp("66666");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Sends the same string as onAdShow before the ad is shown.
                TPlatformUtils.onResponseToCpp("55555");
                showFullScrrenAd();
            }

        });
    }

    /**
     * Chooses the splash slot by channel name, loads it and places its view in
     * mSplashContainerLayout. Error, timeout, skip, time over and a missing splash view each call
     * goToMainActivity to clear the container.
     */
    public static void showSplashAdv() {
        String splashCodeId = "887316122";
        String cName = TPlatformUtils.getChannelName();
        // Only the second channel name gets a different slot. The first named channel and every
        // other name, null included (equals on a literal returns false), use the default id.
        if (!"芸荟".equals(cName)) {
            if ("冰空渠道1-分享".equals(cName)) {
                splashCodeId = "887316707";
            } else {
                splashCodeId = "887316122";
            }
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // 6000 is the timeout argument of loadSplashAd. A load that runs past it ends in
        // onTimeout.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int i, String s) {
                Log.d("splash adv", String.valueOf(s));
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("splash adv", "开屏广告请求成功");
                // A null ad ends here without clearing the container.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // removeAllViews first, so the container holds only this splash view.
                if (view != null && mSplashContainerLayout != null) {
                    mSplashContainerLayout.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainerLayout.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("splash adv", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("splash adv", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("splash adv", "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("splash adv", "onAdTimeOver");
                        goToMainActivity();
                    }

                });
                // Like the banner, only download-type splash ads get a download listener.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-ad flag set on the first active download. It is separate from the
                        // shared mHasShowDownloadActive.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }
        }, 6000);
    }
    /**
     * Only clears the splash container; no activity is started. initSplashContainerLayout must
     * have run first.
     */
    private static void goToMainActivity() {
        mSplashContainerLayout.removeAllViews();
    }
    /**
     * Must be called before showSplashAdv's callbacks arrive, because they add to and clear this
     * container.
     */
    public static void initSplashContainerLayout(FrameLayout lay) {
        mSplashContainerLayout = lay;
    }
}
