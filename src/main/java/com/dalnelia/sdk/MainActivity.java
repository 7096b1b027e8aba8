package com.dalnelia.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dalnelia.tplatform.TPlatformUtils;

/**
 * The launcher: sets ADHelper up in the order it needs and shows the splash ad over the banner
 * layout.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout banner = new FrameLayout(this);
        FrameLayout splash = new FrameLayout(this);
        root.addView(banner);
        root.addView(splash); // FrameLayout children fill it by default, so the splash covers the banner
        setContentView(root);

        TPlatformUtils.init(this);
        ADHelper.init(this);
        ADHelper.initAD(this);
        ADHelper.SetActivity(this);
        ADHelper.initLayout(banner);
        ADHelper.initSplashContainerLayout(splash);
        ADHelper.showSplashAdv();
    }
}
