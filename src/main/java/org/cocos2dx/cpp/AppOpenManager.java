/*
 * Loads and shows an AdMob app-open ad when the app process comes to the foreground. The
 * constructor registers for activity callbacks, which keep currentActivity on the latest started
 * or resumed activity, and for process lifecycle events, whose ON_START reaches onStart. onStart
 * publishes this instance in CJni.appOpenManager, tries to show a cached ad (fetching one
 * otherwise) and only then stamps lastStartTime, which the asynchronous load callback compares
 * against. An ad that finishes loading within 2.1 seconds of that stamp is shown at once.
 * CJni.appOpenAdShown and CJni.appOpenAdReady are flags shared with other code, and a cached ad
 * counts for four hours.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import solitaire.match.mermaid.CJni;

public class AppOpenManager
    implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

	private static final String LOG_TAG = "fff";
  
  private static final String AD_UNIT_ID = first_lazy.appOpenAdUnitId;
  
  /**
   * Static, so it spans instances: true from the moment an ad is on screen until it is dismissed,
   * and while true no second ad is shown.
   */
  private static boolean isShowingAd = false;

  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;

  private Activity currentActivity;

  private final MyApplication application;

  /**
   * Time in milliseconds of the last successful load; stays 0 until one happens, when appOpenAd is
   * null anyway.
   */
  private long loadTime = 0;

  private long lastStartTime = 0;
  
  public AppOpenManager(MyApplication myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
	  
	CJni.appOpenManager = this;
	  
    showAdIfAvailable();
    
    lastStartTime = new Date().getTime();
    
    Log.e(LOG_TAG, "onStart");
  }

  /**
   * Compares against the last foreground start; for 2.1f the limit is about 2100 ms, so a load
   * finishing 1500 ms after onStart passes and one finishing 3000 ms after does not.
   */
  private boolean isWithinSeconds(float duration) {
	  
	  long dateDifference = (new Date().getTime() - lastStartTime );
	  
	  Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
	  
	  return  (  dateDifference < duration * 1000L );
	  
  }
  
  /**
   * Each call builds a new callback and starts a landscape load; the early return keeps a usable
   * cached ad from being replaced.
   */
  public void fetchAd() {
    // Do not load ad if there is an unused ad.
    if (isAdAvailable()) {
      return;
    }

    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {

        	  appOpenAd = ad;
              loadTime = (new Date()).getTime();
              
              Log.e(LOG_TAG, "#############fetchAd ad loaded");
        	  
        	  // A load that lands soon after a foreground start clears appOpenAdShown so the check
        	  // in showAdIfAvailable passes and the ad appears for this start.
        	  if ( isWithinSeconds( 2.1f ) )
        	  {
        		  CJni.appOpenAdShown = 0;
        		  
        		  Log.e(LOG_TAG, "#####1 appOpenAdShown =" + CJni.appOpenAdShown);
        		  
        		  showAdIfAvailable();
        	  }
        	  
        	  CJni.appOpenAdReady = 1;
        	  
        	  Log.e(LOG_TAG, "#####1 appOpenAdReady =" + CJni.appOpenAdReady);
          }
        };
    AdRequest request = buildAdRequest();
    AppOpenAd.load(
        application,
        AD_UNIT_ID,
        request,
        AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE,
        loadCallback);
  }

  private AdRequest buildAdRequest() {
    return new AdRequest.Builder().build();
  }

  /**
   * Example: 4 hours is 4 × 3,600,000 = 14,400,000 ms since loadTime.
   */
  private boolean isWithinHours(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  public boolean isAdAvailable() {
    // Only an ad loaded within the last four hours counts as available.
	  
	  Log.e(LOG_TAG, "isAdAvailable appOpenAd= " + appOpenAd);
	  Log.e(LOG_TAG, "isAdAvailable isWithinHours(4)= " + isWithinHours(4));
	  
    return appOpenAd != null && isWithinHours(4);
  }

  // Activity lifecycle methods.
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared when any activity is destroyed, not only the one stored.
    currentActivity = null;
  }

  public void showAdIfAvailable() 
  {
	  
	Log.e(LOG_TAG, "showAdIfAvailable");
	  
    // Only show ad if there is not already an app open ad currently showing
    // and an ad is available.

	  Log.e(LOG_TAG, "isShowingAd = " + isShowingAd);
	  
    // All three must hold: nothing on screen, a fresh ad cached, and the shared shown flag still
    // 0; otherwise a new load is requested.
    if (!isShowingAd && isAdAvailable() && CJni.appOpenAdShown == 0 ) {
      Log.e(LOG_TAG, "#####Will show ad.");
      
      // Both flags are set before showing, so a second call, such as from the load callback,
      // cannot start another show until appOpenAdShown is reset.
      CJni.appOpenAdReady = 0;
      CJni.appOpenAdShown = 1;
      
      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Set the reference to null so isAdAvailable() returns false.
            	
            	appOpenAd = null;    
            	isShowingAd = false;
            	// On dismissal the shown flag stays 1; only a failed show or a load within 2.1 s
            	// of a start resets it.
            	fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            	appOpenAd = null;
            	// Resetting the flag after a failed show lets the next start try again.
            	CJni.appOpenAdShown = 0;
            	fetchAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
              isShowingAd = true;
            }
          };

      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      // Shown on whichever activity the activity callbacks stored last.
      appOpenAd.show(currentActivity);
      
      Log.e(LOG_TAG, "##################currentActivity " + currentActivity);
    } else {
    	
    	Log.e(LOG_TAG, "Can not show ad.");
    	
    	fetchAd();
    }
  }
}
