/*
 * Activity that sets up the Audience Network SDK and keeps three interstitial and three
 * rewarded-video placements (high, mid, low) loaded for the rest of the app to show. onCreate
 * initializes the SDK and starts a load for each placement, using ids read from AD. Each
 * placement's listener issues a new load after its ad is dismissed, closed or completed, so a
 * fresh ad follows every showing. The tryShow methods show a placement only when it is loaded and
 * not invalidated, and reload it instead when it is invalidated. The isFacebookVideo*Ready methods
 * run the same test without side effects, and onDestroy releases all six ads.
 */
package solitaire.match.mermaid;

import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FacebookAd extends Cocos2dxActivity {
    private final String TAG = FacebookAd.class.getSimpleName();
    /**
     * Each ad object is paired with a listener field, so every reload can attach the same listener
     * again through withAdListener.
     */
    private RewardedVideoAd rewardedVideoAd;
    RewardedVideoAdListener HighListener;
    private RewardedVideoAd rewardedVideoAdMid;
    RewardedVideoAdListener midListener;
    private RewardedVideoAd rewardedVideoAdLow;
    RewardedVideoAdListener lowListener;

    /**
     * Interstitials start as null, so the tryShow checks return false until the init methods have
     * created them.
     */
    private InterstitialAd interstitialAd = null;
    InterstitialAdListener highInListener;
    private InterstitialAd interstitialAdMid = null;
    InterstitialAdListener midInListener;
    private InterstitialAd interstitialAdLow = null;
    InterstitialAdListener lowInListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets up the SDK before any placement below is created and loaded.
        AudienceNetworkAds.initialize(this);

        // Each init method creates its ad, builds its listener and then starts the first load. The
        // listener is assigned before loadAd because the load config attaches it.
        initHighIn();
        initMidIn();
        initLowIn();
        initHighRe();
        initMidRe();
        initLowRe();
    }

    /**
     * High rewarded placement using AD.facebookReward, read by tryShowFacebookRewardVideo and
     * isFacebookVideoReady.
     */
    void initHighRe() {
        rewardedVideoAd = new RewardedVideoAd(this, AD.facebookReward);
        HighListener = new RewardedVideoAdListener() {
            // A failed load is only logged and no new load is started. isAdLoaded stays false, so
            // tryShowFacebookRewardVideo returns false without reloading.
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete
                Log.d(TAG, "Rewarded video completed!");
                // Runs the shared completion hook first, then requests a replacement ad with the
                // same listener.
                videoAdComplete();
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(HighListener)
                        .build());
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed
                Log.d(TAG, "Rewarded video ad closed!");

                // Closing also requests a new ad, so the placement reloads even when the video was
                // closed before completion.
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(HighListener)
                        .build());
            }
        };
        // First load. Until it finishes, isAdLoaded is false and both the tryShow and the ready
        // checks return false.
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(HighListener)
                        .build());
    }

    /**
     * Same flow as initHighRe for the mid placement, with AD.facebookMidReward and midListener.
     * Its completion also goes to the shared videoAdComplete.
     */
    void initMidRe() {
        rewardedVideoAdMid = new RewardedVideoAd(this, AD.facebookMidReward);
        midListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete
                Log.d(TAG, "Rewarded video completed!");
                videoAdComplete();
                rewardedVideoAdMid.loadAd(rewardedVideoAdMid.buildLoadAdConfig()
                        .withAdListener(midListener)
                        .build());
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed
                Log.d(TAG, "Rewarded video ad closed!");

                rewardedVideoAdMid.loadAd(rewardedVideoAdMid.buildLoadAdConfig()
                        .withAdListener(midListener)
                        .build());
            }
        };
        rewardedVideoAdMid.loadAd(
                rewardedVideoAdMid.buildLoadAdConfig()
                        .withAdListener(midListener)
                        .build());
    }
    /**
     * Same flow as initHighRe for the low placement, with AD.facebookLowReward and lowListener.
     */
    void initLowRe() {
        rewardedVideoAdLow = new RewardedVideoAd(this, AD.facebookLowReward);
        lowListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete
                Log.d(TAG, "Rewarded video completed!");
                videoAdComplete();
                rewardedVideoAdLow.loadAd(rewardedVideoAdLow.buildLoadAdConfig()
                        .withAdListener(lowListener)
                        .build());
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed
                Log.d(TAG, "Rewarded video ad closed!");

                rewardedVideoAdLow.loadAd(rewardedVideoAdLow.buildLoadAdConfig()
                        .withAdListener(lowListener)
                        .build());
            }
        };
        rewardedVideoAdLow.loadAd(
                rewardedVideoAdLow.buildLoadAdConfig()
                        .withAdListener(lowListener)
                        .build());
    }

    /**
     * High interstitial placement using AD.facebookIn, read by tryShowFacebookAd.
     */
    void initHighIn() {
        interstitialAd = new InterstitialAd(this, AD.facebookIn);
        highInListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // This is the only callback that reloads, so a shown interstitial is replaced once the
            // user dismisses it.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                        .withAdListener(highInListener)
                        .build());
            }

            // Load errors are ignored here. The placement stays unloaded, and tryShowFacebookAd
            // keeps returning false because it only reloads ads that are already loaded and
            // invalidated.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
                Log.d("fff", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(highInListener)
                        .build());
    }

    /**
     * Mid interstitial, built the same way as initHighIn but with AD.facebookMidIn and
     * midInListener.
     */
    void initMidIn() {
        interstitialAdMid = new InterstitialAd(this, AD.facebookMidIn);
        midInListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAdMid.loadAd(interstitialAdMid.buildLoadAdConfig()
                        .withAdListener(midInListener)
                        .build());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
                Log.d("fff", "Interstitial ad impression logged!");
            }
        };
        interstitialAdMid.loadAd(
                interstitialAdMid.buildLoadAdConfig()
                        .withAdListener(midInListener)
                        .build());
    }

    /**
     * Low interstitial, built the same way as initHighIn but with AD.facebookLowIn and
     * lowInListener.
     */
    void initLowIn() {
        interstitialAdLow = new InterstitialAd(this, AD.facebookLowIn);
        lowInListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAdLow.loadAd(interstitialAdLow.buildLoadAdConfig()
                        .withAdListener(lowInListener)
                        .build());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
                Log.d("fff", "Interstitial ad impression logged!");
            }
        };
        interstitialAdLow.loadAd(
                interstitialAdLow.buildLoadAdConfig()
                        .withAdListener(lowInListener)
                        .build());
    }

    /**
     * Returns true only after calling show(). If isAdLoaded and isAdInvalidated are both true,
     * loadAd runs and the result is false. A caller therefore gets false both for an unloaded ad
     * and for one that is being replaced.
     */
    public boolean tryShowFacebookAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                        .withAdListener(highInListener)
                        .build());
                return false;
            }
            interstitialAd.show();
            Log.e("fff", "show facebook ad");
            return true;
        }
        return false;
    }

	/**
	 * Same rule as tryShowFacebookAd, applied to the mid interstitial and reloaded with
	 * midInListener.
	 */
	public boolean tryShowFacebookAdMid() {
		if (interstitialAdMid != null && interstitialAdMid.isAdLoaded()) {
			if (interstitialAdMid.isAdInvalidated()) {
				interstitialAdMid.loadAd(interstitialAdMid.buildLoadAdConfig()
						.withAdListener(midInListener)
						.build());
				return false;
			}
			interstitialAdMid.show();
			Log.e("fff", "show facebook ad mid");
			return true;
		}
		return false;
	}

	/**
	 * Same rule as tryShowFacebookAd, applied to the low interstitial and reloaded with
	 * lowInListener.
	 */
	public boolean tryShowFacebookAdLow() {
		if (interstitialAdLow != null && interstitialAdLow.isAdLoaded()) {
			if (interstitialAdLow.isAdInvalidated()) {
				interstitialAdLow.loadAd(interstitialAdLow.buildLoadAdConfig()
						.withAdListener(lowInListener)
						.build());
				return false;
			}
			interstitialAdLow.show();
			Log.e("fff", "show facebook ad low");
			return true;
		}
		return false;
	}

    /**
     * Same rule as tryShowFacebookAd for the high rewarded placement. The reward itself arrives
     * later through onRewardedVideoCompleted, not through this return value.
     */
    public boolean tryShowFacebookRewardVideo() {
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            if (rewardedVideoAd.isAdInvalidated()) {
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(HighListener)
                        .build());
                return false;
            }
            rewardedVideoAd.show();

            return true;
        }
        return false;
    }
    /**
     * Mid rewarded counterpart of tryShowFacebookRewardVideo, reloading with midListener.
     */
    public boolean tryShowFacebookRewardVideoMid() {
        if (rewardedVideoAdMid != null && rewardedVideoAdMid.isAdLoaded()) {
            if (rewardedVideoAdMid.isAdInvalidated()) {
                rewardedVideoAdMid.loadAd(rewardedVideoAdMid.buildLoadAdConfig()
                        .withAdListener(midListener)
                        .build());
                return false;
            }
            rewardedVideoAdMid.show();

            return true;
        }
        return false;
    }
    /**
     * Low rewarded counterpart of tryShowFacebookRewardVideo, reloading with lowListener.
     */
    public boolean tryShowFacebookRewardVideoLow() {
        if (rewardedVideoAdLow != null && rewardedVideoAdLow.isAdLoaded()) {
            if (rewardedVideoAdLow.isAdInvalidated()) {
                rewardedVideoAdLow.loadAd(rewardedVideoAdLow.buildLoadAdConfig()
                        .withAdListener(lowListener)
                        .build());
                return false;
            }
            rewardedVideoAdLow.show();

            return true;
        }
        return false;
    }

    /**
     * Applies the tryShow test without reloading or showing, so polling it leaves the ad
     * untouched. An invalidated ad reports false here and stays invalidated until a tryShow call
     * reloads it.
     */
    public boolean isFacebookVideoReady() {
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            return rewardedVideoAd.isAdInvalidated() ? false : true;
        }
        return false;
    }
    /**
     * Same read-only test for the mid rewarded placement.
     */
    public boolean isFacebookVideoMidReady() {
        if (rewardedVideoAdMid != null && rewardedVideoAdMid.isAdLoaded()) {
            return rewardedVideoAdMid.isAdInvalidated() ? false : true;
        }
        return false;
    }
    /**
     * Same read-only test for the low rewarded placement.
     */
    public boolean isFacebookVideoLowReady() {
        if (rewardedVideoAdLow != null && rewardedVideoAdLow.isAdLoaded()) {
            return rewardedVideoAdLow.isAdInvalidated() ? false : true;
        }
        return false;
    }

    /**
     * Destroys all six ads before calling super.onDestroy. The rewarded fields are also set to
     * null, so later ready or tryShow calls on them stop at the null check and return false.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (interstitialAdMid != null) {
            interstitialAdMid.destroy();
        }
        if (interstitialAdLow != null) {
            interstitialAdLow.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        if (rewardedVideoAdMid != null) {
            rewardedVideoAdMid.destroy();
            rewardedVideoAdMid = null;
        }
        if (rewardedVideoAdLow != null) {
            rewardedVideoAdLow.destroy();
            rewardedVideoAdLow = null;
        }
        super.onDestroy();
    }

    /**
     * Completion hook called by all three rewarded listeners before their reload; here it only
     * writes a log entry with an empty tag.
     */
    public void videoAdComplete() {
        Log.e("","videoAdComplete");
    }
}
