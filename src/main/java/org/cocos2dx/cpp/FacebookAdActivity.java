/*
 * Base activity over Cocos2dxActivity whose readiness and try-show methods all return false and
 * whose videoAdComplete only logs. AdActivity's IronSource reward listener calls videoAdComplete,
 * so any reward handling beyond that log comes from an override in a subclass.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FacebookAdActivity extends Cocos2dxActivity{

	private final String TAG = "FacebookAdActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
	}
	
	public boolean isFacebookVideoReady() {
		
		return false;
	}
	
	public void videoAdComplete()
	{
		Log.e("", "videoAdComplete");
	}
	
	public boolean isFacebookVideoMidReady() {
		
		return false;
	}
	
	public boolean isFacebookVideoLowReady() {
		
		return false;
	}
	
	public boolean tryShowFacebookAd() {
		
		return false;
	}
	
	public boolean tryShowFacebookAdLow() {
		
		return false;
	}
	
	public boolean tryShowFacebookAdMid() {
		
		return false;
	}
	
	public boolean tryShowFacebookRewardVideo() {
		
		return false;
	}
	
	public boolean tryShowFacebookRewardVideoLow() {
		
		return false;
	}
	
	public boolean tryShowFacebookRewardVideoMid() {
		
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
