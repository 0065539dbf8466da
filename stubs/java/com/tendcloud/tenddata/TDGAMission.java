/*
 * Stand-in for the TalkingData game analytics' missions (levels): each call is written to the
 * Android log under the tag TalkingData.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {

    public static void onBegin(String missionId) {
        Log.i(TalkingDataSDK.TAG, "mission begin " + missionId);
    }

    public static void onCompleted(String missionId) {
        Log.i(TalkingDataSDK.TAG, "mission completed " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        Log.i(TalkingDataSDK.TAG, "mission failed " + missionId + " " + cause);
    }
}
