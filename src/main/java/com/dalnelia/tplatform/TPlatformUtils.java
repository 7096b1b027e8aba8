package com.dalnelia.tplatform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * The bridge to the game's C++. Call init with the app's Context before getChannelName.
 */
public class TPlatformUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static void onResponseToCpp(String response) {
        Log.d("TPlatformUtils", response);
        nativeOnResponse(response);
    }

    /** Implemented by the game's C++ library. */
    private static native void nativeOnResponse(String response);

    /** The channel the package was built for: the application meta-data CHANNEL_NAME. */
    public static String getChannelName() {
        try {
            return sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
