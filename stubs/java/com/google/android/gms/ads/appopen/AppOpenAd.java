/*
 * Stand-in for the Google Mobile Ads (Admob) SDK's app-open ad, not the SDK: no ad network is
 * reached. load hands a new ad to the callback a second later on the main thread; show logs the
 * ad under the tag AppOpenAd and ends it at once, as if the user closed it.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    private static final String TAG = "AppOpenAd";

    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        Log.i(TAG, "load " + adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadCallback.onAdLoaded(new AppOpenAd()), 1000);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Log.i(TAG, "show " + activity);
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
