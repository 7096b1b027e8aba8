/*
 * Stand-in for the TalkingData analytics SDK, written from ADHelper's calls alone: it logs each
 * event under the tag TalkingDataGA instead of sending it. See README.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TalkingDataGA {
    public static void onEvent(String eventId) {
        Log.d("TalkingDataGA", eventId);
    }
}
