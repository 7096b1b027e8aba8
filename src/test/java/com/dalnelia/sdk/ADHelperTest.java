/*
 * Drives ADHelper's reward, full-screen and banner jobs under Robolectric on a 360x640 dp xxhdpi
 * screen. Each test checks what reaches the game's C++, the toasts, the analytics events and the
 * banner layout. Each test calls an ADHelper entry point, then runs the main looper with idle or
 * idleFor so the posted SDK loads and renders are delivered. Results are read back from ShadowLog:
 * TPlatformUtils logs each message before handing it to C++, TTAdNative logs each load under
 * TTAdStandIn, and TalkingDataGA logs each event. The layout and log helpers are static so
 * MainActivityTest can reuse them.
 */
package com.dalnelia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The ad jobs the game's C++ calls, from MainActivity's setup through the Pangle stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ADHelperTest {
    private MainActivity activity;
    /**
     * The banner layout, child 0 of the root FrameLayout that MainActivity builds.
     */
    private FrameLayout banner;

    @Before
    public void start() {
        // setup runs onCreate, so ADHelper is initialised and the splash load is already requested
        // before each test body starts.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        banner = (FrameLayout) layout(activity, 0);
        // ADHelper's state is static and outlives the last test's Activity.
        ADHelper.destroyBUBannerAd();
        // Cleared as well, so a GDT view set by an earlier test is not removed or destroyed by
        // this one's banner.
        GDTAdHelper.nativeExpressADView = null;
        // Delivers the splash load and any banner work still posted, so their log entries are
        // written before the clear below.
        idle();
        // Each test then sees only the logs its own calls produce; with the splash load entry
        // gone, a test can expect exactly one TTAdStandIn entry.
        ShadowLog.clear();
    }

    /** 0: the banner layout, 1: the splash container. */
    static ViewGroup layout(MainActivity activity, int index) {
        // The content view's only child is the root from setContentView, whose children keep
        // addView order: banner, then splash.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    static void idle() {
        // Runs every task due now on the main looper, which is where TTAdNative posts each load's
        // answer and TTNativeExpressAd its render.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Also moves the looper clock forward, so delayed tasks run, such as the splash time-over
        // or a banner change expected after 150 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The messages logged under the tag, oldest first.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What C++ was sent, each JSON object with its keys sorted. */
    private static List<String> sentToCpp() throws JSONException {
        List<String> sent = new ArrayList<>();
        for (String message : logs("TPlatformUtils")) {
            // Messages that are not JSON objects, such as the bare 55555 of the full-screen job,
            // are kept exactly as logged.
            if (!message.startsWith("{")) {
                sent.add(message);
                continue;
            }
            JSONObject json = new JSONObject(message);
            // A TreeMap orders the keys and prints as {k=v, ...}, so a message logged with code
            // before action still compares as {action=77777, code=945002}.
            Map<String, Object> sorted = new TreeMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                sorted.put(key, json.get(key));
            }
            sent.add(sorted.toString());
        }
        return sent;
    }

    /**
     * One idle serves the load and plays the video through, because TTRewardVideoAd's show calls
     * onAdShow, onVideoComplete, onRewardVerify and onAdClose in turn. The cached report must come
     * first, and code 945002 must appear in the later messages.
     */
    @Test
    public void rewardAdRunsFromLoadToClose() throws JSONException {
        ADHelper.loadBURewardAd("app", "945002", "user", true);
        idle();
        assertEquals(Arrays.asList("{action=66666, ad_type=0, code=945002}", "{action=55555}",
                "{action=77777, code=945002}", "{action=88888, code=945002}"), sentToCpp());
        assertTrue(logs("jili adv").contains("ShowAD"));
    }

    @Test
    public void rewardLoadErrorToastsAndTellsCpp() throws JSONException {
        // An empty code id makes TTAdNative post onError with code -1, which must produce a toast
        // and a single 66667 message carrying the empty code.
        ADHelper.loadBURewardAd("app", "", "user", true);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ad error code="));
        assertEquals(Arrays.asList("{action=66667, code=}"), sentToCpp());
    }

    @Test
    public void preloadedRewardIsOnlyReportedCached() throws JSONException {
        // Preloading must stop after the cached report: nothing is shown, so no further messages
        // follow.
        ADHelper.preloadBURewardAd("app", "945003", "user");
        idle();
        assertEquals(Arrays.asList("{action=66666, ad_type=0, code=945003}"), sentToCpp());
    }

    @Test
    public void preparedRewardIsShownOnceWithoutNewLoad() throws JSONException {
        // The prepared 945004 ad is loaded once; the next loadBURewardAd must show it instead of
        // loading 945005. So only one TTAdStandIn load is logged, and the messages carry 945004.
        ADHelper.prepareBURewardAd("app", "945004", "user");
        idle();
        ADHelper.loadBURewardAd("app", "945005", "user", true);
        idle();
        assertEquals(Arrays.asList("load reward 945004"), logs("TTAdStandIn"));
        assertEquals(Arrays.asList("{action=55555}", "{action=77777, code=945004}",
                "{action=88888, code=945004}"), sentToCpp());

        // With the prepared ad used up, this call must load 945005; load logs synchronously, so
        // entry 1 can be read without an idle.
        ADHelper.loadBURewardAd("app", "945005", "user", true);
        assertEquals("load reward 945005", logs("TTAdStandIn").get(1));
    }

    @Test
    public void fullScreenAdLoadsTheGivenSlotAndShowsWhenCached() throws JSONException {
        // Load, cache and the show of TTFullScreenVideoAd all run in one idle; sentToCpp keeps
        // these non-JSON messages unchanged.
        ADHelper.loadFullScreenAd("app", "946001");
        idle();
        assertEquals(Arrays.asList("load full-screen 946001"), logs("TTAdStandIn"));
        assertEquals(Arrays.asList("55555", "55555", "66666", "66666"), sentToCpp());
    }

    @Test
    public void fullScreenShowWithoutLoadToasts() {
        // No full-screen ad has been loaded in this test, so the call is expected to toast the
        // text below.
        ADHelper.showFullScrrenAd();
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsBelowMidScreenAndReportsClicks() {
        // 960 px is half the 1920 px height of this 640 dp screen at density 3, and the banner
        // layout must sit 30 px below that. A click on the ad view reaches onAdClicked and must
        // log one analytics event.
        ADHelper.loadBUBannerAd(0, "app", "947001", "user");
        idle();
        assertEquals(1, banner.getChildCount());
        assertEquals(960 + 30, banner.getY(), 0.01f);
        banner.getChildAt(0).performClick();
        assertEquals(Arrays.asList("广告穿山甲Banner点击次数"), logs("TalkingDataGA"));
    }

    @Test
    public void newBannerReplacesOldAndGdtBannersAfter150ms() {
        // A GDT view is put in the layout beside the first banner, to check that the second
        // banner's render clears both.
        ADHelper.loadBUBannerAd(0, "app", "947001", "user");
        idle();
        View old = banner.getChildAt(0);
        NativeExpressADView gdt = new NativeExpressADView(activity);
        gdt.addView(new View(activity));
        banner.addView(gdt);
        GDTAdHelper.nativeExpressADView = gdt;

        ADHelper.loadBUBannerAd(0, "app", "947001", "user");
        idle();
        // Just after the render, the layout is expected to hold the old banner, the GDT view and
        // the new banner, with the old one still first.
        assertEquals(3, banner.getChildCount());
        assertSame(old, banner.getChildAt(0));
        // After 150 ms only mBannerView should remain, and the GDT view must be destroyed, which
        // removes its content.
        idleFor(150);
        assertEquals(1, banner.getChildCount());
        assertSame(ADHelper.mBannerView, banner.getChildAt(0));
        assertEquals(0, gdt.getChildCount());
        // The replaced ad is destroyed, so its view reports nothing more.
        old.performClick();
        assertTrue(logs("TalkingDataGA").isEmpty());
    }

    @Test
    public void hiddenBannerShowsAgainAndRemovedBannerDropsAdInFlight() {
        // Hiding only makes the view invisible; the next load must show it again at once, before
        // any idle.
        ADHelper.loadBUBannerAd(0, "app", "947001", "user");
        idle();
        View shown = banner.getChildAt(0);
        ADHelper.hideBUBannerAd();
        assertEquals(View.INVISIBLE, shown.getVisibility());

        ADHelper.loadBUBannerAd(0, "app", "947001", "user");
        assertEquals(View.VISIBLE, shown.getVisibility());
        // Removing while the new load is still posted must drop that load: after 150 ms the old
        // view is hidden again and no second banner was added.
        ADHelper.removeBUBannerAd();
        idleFor(150);
        assertEquals(View.INVISIBLE, shown.getVisibility());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void dislikeOrLoadErrorEmptiesBannerLayout() {
        ADHelper.loadBUBannerAd(0, "app", "947001", "user");
        idle();
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, banner.getChildCount());

        // A served load followed by one with an empty code id, whose onError must also leave the
        // layout empty.
        ADHelper.loadBUBannerAd(0, "app", "947001", "user");
        idle();
        ADHelper.loadBUBannerAd(0, "app", "", "user");
        idle();
        assertEquals(0, banner.getChildCount());
    }
}
