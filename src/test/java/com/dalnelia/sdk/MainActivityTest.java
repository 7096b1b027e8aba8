/*
 * Checks MainActivity's start-up under Robolectric: the channel name read from the meta-data, the
 * splash slot picked for it, and the splash view's life in its container. The splash view must
 * leave the container after TTSplashAd's 3000 ms, or as soon as its skip button is pressed. The
 * looper and layout helpers come from ADHelperTest, but the logs are not cleared here, so the
 * start-up splash load stays visible.
 */
package com.dalnelia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.dalnelia.tplatform.TPlatformUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity sets ADHelper up and shows the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ViewGroup splash;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the root, added after the banner so it covers it.
        splash = ADHelperTest.layout(activity, 1);
        // Serves the posted splash load so its view is in the container; its 3000 ms start when
        // getSplashView is called.
        ADHelperTest.idle();
    }

    @Test
    public void startShowsSplashUntilItsTimeIsOver() {
        // Read from the CHANNEL_NAME meta-data of the test build's manifest; this channel is
        // expected to get slot 887316122.
        assertEquals("芸荟", TPlatformUtils.getChannelName());
        assertTrue(ADHelperTest.logs("TTAdStandIn").contains("load splash 887316122"));
        assertEquals(1, splash.getChildCount());
        // 3000 ms equals TTSplashAd.SHOW_MILLIS, after which onAdTimeOver runs and the container
        // must be empty.
        ADHelperTest.idleFor(3000);
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void skipEmptiesSplash() {
        ((ViewGroup) splash.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void splashSlotFollowsChannel() {
        // One named channel has its own slot; any other channel is expected to fall back to
        // 887316122.
        String[][] slotByChannel = {{"冰空渠道1-分享", "887316707"}, {"其他渠道", "887316122"}};
        for (String[] channelAndSlot : slotByChannel) {
            // getChannelName reads the meta-data on each call, so changing it in the package
            // manager steers the next showSplashAdv.
            shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                    .applicationInfo.metaData.putString("CHANNEL_NAME", channelAndSlot[0]);
            ADHelper.showSplashAdv();
            List<String> loads = ADHelperTest.logs("TTAdStandIn");
            // load logs before it posts, so the last TTAdStandIn entry is this iteration's splash
            // load even without an idle.
            assertEquals("load splash " + channelAndSlot[1], loads.get(loads.size() - 1));
        }
    }
}
