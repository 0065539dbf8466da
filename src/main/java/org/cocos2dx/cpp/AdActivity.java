/*
 * Ad layer between TTAdActivity and BillingActivity: starts IronSource, shows its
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

public class AdActivity extends TTAdActivity {

    public void init() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                videoAdComplete();
            }
        });
        IronSource.init(this, first_lazy.ironSourceAppKey);
    }

    public void loadAdmobAds() {
        if (CJni.appOpenManager != null) {
            CJni.appOpenManager.fetchAd();
        }
    }

    public void showInterstitialAd() {
        if (first_lazy.fi_ShoulderSellAds) {
            return;
        }
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public void showTapAd() {
        showInterstitialAd();
    }

    public void showRewardedVideo() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
    }

    public boolean isVideoReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    public boolean isOfferwallReady() {
        return IronSource.isOfferwallAvailable();
    }

    public void showMore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
