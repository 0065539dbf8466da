/*
 * Ad layer between appear_containment and unqualified_resolution: starts IronSource, shows its
 * interstitial (never after a purchase) and rewarded video, reports their readiness, asks the
 * app-open manager for an Admob ad and opens the store listing.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import solitaire.match.mermaid.CJni;

public class rim_candle extends appear_containment {

    public void init() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                DelegateAdComplete();
            }
        });
        IronSource.init(this, first_lazy.fi_BeeperAppTable_level);
    }

    public void loadAdmobAds() {
        if (CJni.appOpenManager != null) {
            CJni.appOpenManager.fetchAd();
        }
    }

    public void showFacilityTrackAd() {
        if (first_lazy.fi_ShoulderSellAds) {
            return;
        }
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public void showTapInitialize() {
        showFacilityTrackAd();
    }

    public void showBetterUrlFine() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
    }

    public boolean WeighVideoMinusReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    public boolean isSolveReady() {
        return IronSource.isOfferwallAvailable();
    }

    public void CheckpointBetterMore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
