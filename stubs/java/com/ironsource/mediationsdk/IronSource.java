/*
 * Stand-in for the IronSource mediation SDK, not the SDK: no ad network is reached. It keeps the
 * state the real one reports (started, an interstitial loaded, a rewarded video available), logs
 * each ad it shows under the tag IronSource and hands rewards to the listener on the main thread.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";

    private static boolean started = false;
    private static boolean interstitialReady = false;
    private static boolean rewardedVideoAvailable = false;
    private static RewardedVideoListener rewardedVideoListener;

    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init " + appKey);
        started = true;
        // As the real SDK does, a started SDK loads a rewarded video by itself.
        rewardedVideoAvailable = true;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = started;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (interstitialReady) {
            interstitialReady = false;
            Log.i(TAG, "showInterstitial");
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            return;
        }
        rewardedVideoAvailable = false;
        Log.i(TAG, "showRewardedVideo");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
            }
            rewardedVideoAvailable = true;
        });
    }

    public static boolean isOfferwallAvailable() {
        return started;
    }
}
