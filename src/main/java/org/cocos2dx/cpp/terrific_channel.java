package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class terrific_channel extends Cocos2dxActivity{

	private final String TAG = "terrific_channel";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
	}
	
	public boolean RoleplayFacebookDerivedReady() {
		
		return false;
	}
	
	public void DelegateAdComplete()
	{
		Log.e("", "DelegateAdComplete");
	}
	
	public boolean StockingFacebookKiteMidReady() {
		
		return false;
	}
	
	public boolean isFacebookInventionLowWith() {
		
		return false;
	}
	
	public boolean tryDesignSetAd() {
		
		return false;
	}
	
	public boolean tryDesignSetAdLow() {
		
		return false;
	}
	
	public boolean tryDesignSetAdMid() {
		
		return false;
	}
	
	public boolean tryHandFacebookDebuggerVideo() {
		
		return false;
	}
	
	public boolean tryHandFacebookDebuggerVideoLow() {
		
		return false;
	}
	
	public boolean tryHandFacebookDebuggerVideoMid() {
		
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
