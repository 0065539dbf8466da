/*
 * Shows a splash screen, copies launch settings from the "config" preferences into static fields
 * of first_lazy, then posts two delayed messages on the main thread. CheckJniHandler starts Game
 * with a fade 200 ms after onCreate, and FinishHandler closes this activity at 3500 ms. Each
 * launch also stores the current time and raises the saved launch count.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;

import solitaire.match.meimaid.R;

public class sell_shoulder extends Activity {

	CheckJniHandler mHandler;
	
	FinishHandler finishHandler;
		
	public static boolean isGooglePlayServicesAvailable(Context context) {
		return true;
	}
	
	@Override
    protected void onCreate( Bundle savedInstanceState )
    {
		super.onCreate(savedInstanceState);
		
		// When the intent brought an existing task to the front, the activity closes at once, so
		// no second splash or Game launch starts.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
		    finish();
		    return;
		}
	    
	    setContentView(R.layout.splash);
	    
	    if (!isGooglePlayServicesAvailable(this)) {
	    	new AlertDialog.Builder(this)
	    	  .setTitle("Alert")
	    	  .setMessage("You need to install Google Play service")
	    	  .setPositiveButton("OK", new DialogInterface.OnClickListener() {

	    	  @Override
	    	  public void onClick(DialogInterface dialog, int which) {
	    		  finish();
	    	  }
	    	  })
	    	.show();
	    	return;
	    }
	    
	    SharedPreferences prefs = getSharedPreferences("config", 0);
	    
	    // Only the exact value 10000 sets the flag; a missing key reads as 0 and leaves it
	    // unchanged.
	    if (prefs.getInt("no_ads", 0) == 10000) {
	    	first_lazy.fi_ShoulderSellAds = true;
	    }
	    
	    // Read before the increment below, so a stored 3 leaves startTimes at 3 while 4 is saved
	    // for the next launch.
	    first_lazy.startTimes = prefs.getInt("start_times", 0);
	    
	    Log.e("fff", "startTimes = " + first_lazy.startTimes);
	    
	    Message msg = new Message();  
		msg.what = 0;
		// Both handlers are built in onCreate on the main thread, so their messages run on the
		// main looper.
		mHandler = new CheckJniHandler();  
		mHandler.sendMessageDelayed(msg, 200);
		
		Message msg2 = new Message();
		msg2.what = 0;
		finishHandler = new FinishHandler();
		finishHandler.sendMessageDelayed(msg2, 3500);
		
		long ts = Calendar.getInstance().getTimeInMillis();
    	
        SharedPreferences.Editor settings = getSharedPreferences(
                "config", MODE_PRIVATE).edit();
        settings.putLong("start_time", ts);
        
        settings.commit();
        
        settings.putInt("start_times", first_lazy.startTimes + 1);
         
        settings.commit();
	}
	
	@Override
    public void onBackPressed() {
		
	}
	
	class CheckJniHandler extends Handler{
        
        public CheckJniHandler()
        {
        }
        
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            
            Intent mainIntent = new Intent(sell_shoulder.this, Game.class);
            sell_shoulder.this.startActivity(mainIntent);
			overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
        }
    };	
    
    class FinishHandler extends Handler{
        
        public FinishHandler()
        {
        }
        
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            
            finish();
        }
    };
}
