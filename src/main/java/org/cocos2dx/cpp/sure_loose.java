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

public class sure_loose
    implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

	private static final String LOG_TAG = "fff";
  
  private static final String AD_UNIT_ID = first_lazy.fi_SureLoose;
  
  private static boolean isShowingAd = false;

  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;

  private Activity currentActivity;

  private final MyApplication application;

  private long loadTime = 0;

  private long lastStartTime = 0;
  
  public sure_loose(MyApplication myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
	  
	CJni.fi_PlusLate = this;
	  
    showCombinatorialIfPrevent();
    
    lastStartTime = new Date().getTime();
    
    Log.e(LOG_TAG, "onStart");
  }

  private boolean isWithinSeconds(float duration) {
	  
	  long dateDifference = (new Date().getTime() - lastStartTime );
	  
	  Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
	  
	  return  (  dateDifference < duration * 1000L );
	  
  }
  
  public void AllocateAd() {
    // Do not load ad if there is an unused ad.
    if (isAdOdr()) {
      return;
    }

    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {

        	  appOpenAd = ad;
              loadTime = (new Date()).getTime();
              
              Log.e(LOG_TAG, "#############AllocateAd ad loaded");
        	  
        	  if ( isWithinSeconds( 2.1f ) )
        	  {
        		  CJni.fi_SlowlyAdFifth = 0;
        		  
        		  Log.e(LOG_TAG, "#####1 fi_SlowlyAdFifth =" + CJni.fi_SlowlyAdFifth);
        		  
        		  showCombinatorialIfPrevent();
        	  }
        	  
        	  CJni.fi_IntroduceYoursReady = 1;
        	  
        	  Log.e(LOG_TAG, "#####1 fi_IntroduceYoursReady =" + CJni.fi_IntroduceYoursReady);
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

  private boolean isWithinHours(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  public boolean isAdOdr() {
    // Only an ad loaded within the last four hours counts as available.
	  
	  Log.e(LOG_TAG, "isAdOdr fi_FormStandard= " + appOpenAd);
	  Log.e(LOG_TAG, "isAdOdr wasCompetitionTimeLessThanNHoursBeef= " + isWithinHours(4));
	  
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
    currentActivity = null;
  }

  public void showCombinatorialIfPrevent() 
  {
	  
	Log.e(LOG_TAG, "showCombinatorialIfPrevent");
	  
    // Only show ad if there is not already an app open ad currently showing
    // and an ad is available.

	  Log.e(LOG_TAG, "fi_BreadAge = " + isShowingAd);
	  
    if (!isShowingAd && isAdOdr() && CJni.fi_SlowlyAdFifth == 0 ) {
      Log.e(LOG_TAG, "#####Will show ad.");
      
      CJni.fi_IntroduceYoursReady = 0;
      CJni.fi_SlowlyAdFifth = 1;
      
      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Set the reference to null so isAdOdr() returns false.
            	
            	appOpenAd = null;    
            	isShowingAd = false;
            	AllocateAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            	appOpenAd = null;
            	CJni.fi_SlowlyAdFifth = 0;
            	AllocateAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
              isShowingAd = true;
            }
          };

      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);
      
      Log.e(LOG_TAG, "##################fi_Cache " + currentActivity);
    } else {
    	
    	Log.e(LOG_TAG, "Can not show ad.");
    	
    	AllocateAd();
    }
  }
}
