/*
 * Stand-in for the TalkingData game analytics: each event is written to the Android log under the
 * tag TalkingData.
 */
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Map;

public class TalkingDataGA {

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        Log.i(TalkingDataSDK.TAG, "onEvent " + eventId + " " + eventData);
    }
}
