/*
 * Static bridge that takes integer message codes, analytics events and URLs from the game side and
 * acts on them in Java. Almost every code passed to cocosSendMessage is forwarded unchanged to the
 * Game activity held in sContext. Code 100 only sets openOurGame, and codes 20000–50000 are
 * decoded into level start, completion or quit reports for TalkingData missions. The other methods
 * log, forward statistics to Game, send TalkingData events or open a URL. sContext is shared state
 * and must hold a Game instance before cocosSendMessage runs, because every forwarding branch
 * casts it to Game.
 */
package solitaire.match.mermaid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.cpp.Game;
import org.cocos2dx.cpp.AppOpenManager;

public class CJni {
    /**
     * Starts as null. onEvent, openUrl and the statistics methods skip their work while it is
     * null, but cocosSendMessage casts it to Game without a check.
     */
    public static Activity sContext = null;
    public static AppOpenManager appOpenManager;
    public static int appOpenAdShown;
    public static int appOpenAdReady;

    /**
     * Codes compared in cocosSendMessage. Values without a branch of their own, such as the
     * BUY_ITEM codes 51–89, QUIT or GOTO_RATE, still reach cppMsgSendToJava through the final
     * else.
     */
    static final int ANDROID_MSG_GOOD = 0;
    static final int ANDROID_MSG_SHARE = 1;
    static final int ANDROID_MSG_SHOW_DIALOG = 2;
    static final int ANDROID_MSG_SHOW_AD = 3;
    static final int ANDROID_MSG_SHOW_RATE = 6;
    static final int ANDROID_MSG_SHOW_MORE = 7;
    static final int ANDROID_MSG_SHOW_VIDEO_AD = 8;
    static final int ANDROID_MSG_SHOW_TAP_AD = 9;
    static final int ANDROID_MSG_SHOW_OFFWALL = 10;
    static final int ANDROID_MSG_QUIT = 11;
    static final int ANDROID_MSG_SHOW_NATIVE_AD_MID = 20;
    static final int ANDROID_MSG_HIDE_NATIVE_AD_MID = 21;
    static final int ANDROID_MSG_SHOW_NATIVE_AD_LEFT = 22;
    static final int ANDROID_MSG_HIDE_NATIVE_AD_LEFT = 23;
    static final int ANDROID_MSG_SHOW_NATIVE_AD_SMALL = 24;
    static final int ANDROID_MSG_HIDE_NATIVE_AD_SMALL = 25;
    static final int ANDROID_MSG_GOTO_RATE = 30;

	static final int ANDROID_MSG_SHOW_LEADERBOARDS = 101;

	static final int ANDROID_MSG_SHOW_OUR_APP_GAME = 100;

	static final int ANDROID_MSG_BUY_ITEM1 = 51;
	static final int ANDROID_MSG_BUY_ITEM2 = 52;
	static final int ANDROID_MSG_BUY_ITEM3 = 53;
	static final int ANDROID_MSG_BUY_ITEM4 = 54;
	static final int ANDROID_MSG_BUY_ITEM5 = 55;
	static final int ANDROID_MSG_BUY_ITEM6 = 56;
	static final int ANDROID_MSG_BUY_ITEM7 = 57;
	static final int ANDROID_MSG_BUY_ITEM8 = 58;
	static final int ANDROID_MSG_BUY_ITEM9 = 59;
	static final int ANDROID_MSG_BUY_ITEM10 = 60;
	static final int ANDROID_MSG_BUY_ITEM11 = 61;
	static final int ANDROID_MSG_BUY_ITEM12 = 62;
	static final int ANDROID_MSG_BUY_ITEM13 = 63;
	static final int ANDROID_MSG_BUY_ITEM14 = 64;
	static final int ANDROID_MSG_BUY_ITEM15 = 65;
	static final int ANDROID_MSG_BUY_ITEM16 = 66;
	static final int ANDROID_MSG_BUY_ITEM17 = 67;
	static final int ANDROID_MSG_BUY_ITEM18 = 68;
	static final int ANDROID_MSG_BUY_ITEM19 = 69;
	static final int ANDROID_MSG_BUY_ITEM20 = 70;
	static final int ANDROID_MSG_BUY_ITEM21 = 71;
	static final int ANDROID_MSG_BUY_ITEM22 = 72;
	static final int ANDROID_MSG_BUY_ITEM23 = 73;
	static final int ANDROID_MSG_BUY_ITEM24 = 74;
	static final int ANDROID_MSG_BUY_ITEM25 = 75;
	static final int ANDROID_MSG_BUY_ITEM26 = 76;
	static final int ANDROID_MSG_BUY_ITEM27 = 77;
	static final int ANDROID_MSG_BUY_ITEM28 = 78;
	static final int ANDROID_MSG_BUY_ITEM29 = 79;
	static final int ANDROID_MSG_BUY_ITEM30 = 80;
	static final int ANDROID_MSG_BUY_ITEM31 = 81;
	static final int ANDROID_MSG_BUY_ITEM32 = 82;
	static final int ANDROID_MSG_BUY_ITEM33 = 83;
	static final int ANDROID_MSG_BUY_ITEM34 = 84;
	static final int ANDROID_MSG_BUY_ITEM35 = 85;
	static final int ANDROID_MSG_BUY_ITEM36 = 86;
	static final int ANDROID_MSG_BUY_ITEM37 = 87;
	static final int ANDROID_MSG_BUY_ITEM38 = 88;
	static final int ANDROID_MSG_BUY_ITEM39 = 89;




	/**
	 * Set to true only by cocosSendMessage when code 100 arrives; nothing in this class resets it.
	 */
	public static boolean openOurGame = false;

	static boolean isVideoReady = false;

    /**
     * The named branches other than 100 and the level range all forward msg to cppMsgSendToJava,
     * just like the final else. They differ at most in the log line they write.
     */
    public static void cocosSendMessage(final int msg) {
        Log.e("fff","##### cocosSendMessage " + msg);
        if (msg == ANDROID_MSG_GOOD) {
            ((Game)sContext).cppMsgSendToJava(msg);
            Log.e("fff","##### ANDROID_MSG_GOOD");
        } else if (msg == ANDROID_MSG_SHARE) {
            ((Game)sContext).cppMsgSendToJava(msg);
            Log.e("fff","##### ANDROID_MSG_SHARE");
        } else if (msg == ANDROID_MSG_SHOW_AD) {
            ((Game)sContext).cppMsgSendToJava(msg);
            Log.e("fff","##### ANDROID_MSG_SHOW_AD");
        } else if (msg == ANDROID_MSG_SHOW_RATE) {
            ((Game)sContext).cppMsgSendToJava(msg);
            Log.e("fff","##### ANDROID_MSG_SHOW_RATE");
        } else if (msg == ANDROID_MSG_SHOW_MORE) {
            ((Game)sContext).cppMsgSendToJava(msg);
            Log.e("fff","##### ANDROID_MSG_SHOW_MORE");
        } else if (msg == ANDROID_MSG_SHOW_DIALOG) {
            ((Game)sContext).cppMsgSendToJava(msg);
            Log.e("fff","##### ANDROID_MSG_SHOW_DIALOG");
        } else if (msg == ANDROID_MSG_SHOW_VIDEO_AD) {
            ((Game)sContext).cppMsgSendToJava(msg);
            Log.e("fff","##### ANDROID_MSG_SHOW_VIDEO_AD");
        } else if (msg == ANDROID_MSG_SHOW_TAP_AD) {
            ((Game)sContext).cppMsgSendToJava(msg);

        } else if (msg == ANDROID_MSG_SHOW_OUR_APP_GAME) {
			// Code 100 is not forwarded to Game; it only raises the flag.
			openOurGame = true;
        } else if (msg== ANDROID_MSG_SHOW_NATIVE_AD_MID) {
			((Game)sContext).cppMsgSendToJava(msg);
            Log.e("fff","##### ANDROID_MSG_SHOW_NATIVE_AD_MID");
        } else if (msg== ANDROID_MSG_HIDE_NATIVE_AD_MID) {
			Log.e("fff","##### ANDROID_MSG_HIDE_NATIVE_AD_MID");
			((Game)sContext).cppMsgSendToJava(msg);
        } else if (msg== ANDROID_MSG_SHOW_NATIVE_AD_LEFT) {
			Log.e("fff","##### ANDROID_MSG_SHOW_NATIVE_AD_LEFT");
			((Game)sContext).cppMsgSendToJava(msg);
        } else if (msg== ANDROID_MSG_HIDE_NATIVE_AD_LEFT) {
			Log.e("fff","##### ANDROID_MSG_HIDE_NATIVE_AD_LEFT");
			((Game)sContext).cppMsgSendToJava(msg);
        } else if (msg >= 20000 && msg <= 50000) { //20000+level start, 30000+level complete, 40000+level quit
        	if (msg < 30000) {
        		int level = msg - 20000;
        		// Each range spans 10000 values, so the level is 0–9999 and %04d always yields
        		// exactly four digits; level 7 becomes "0007".
        		String logLevel = String.format("%04d", level);
        		TDGAMission.onBegin(logLevel);
			} else if (msg < 40000) {
				int level = msg - 30000;
				((Game)sContext).winLevel(level);
				String logLevel = String.format("%04d", level);
				TDGAMission.onCompleted(logLevel);
			} else if (msg < 50000) {
				int level = msg - 40000;
				String logLevel = String.format("%04d", level);
				TDGAMission.onFailed(logLevel, "quit");
			}
		} else {
            ((Game)sContext).cppMsgSendToJava(msg);
        }
    }

    public static void setCurrentLevel(final int level) {
		Log.e("fff","setCurrentLevel " + level);
    	// Writes into the static AD.currentLevel; nothing else is done with the value here.
    	AD.currentLevel = level;
	}

	/**
	 * Like onUse and onReward, this only logs its two arguments; no analytics call is made.
	 */
	public static void onExchange(final String item, final int amount) {
		Log.e("fff","onExchange  " + item);
		Log.e("fff","onExchange  " + amount);
	}

	public static void onUse(final String item, final int amount) {
		Log.e("fff","onUse  " + item);
		Log.e("fff","onUse  " + amount);
	}

	public static void onReward(final String item, final int amount) {
		Log.e("fff","onReward  " + item);
		Log.e("fff","onReward  " + amount);
	}

    public static void onEvent(final String gaId, final String type) {
        Log.e("fff","onEvent" + type);
        // Skipped when sContext is null or type is empty. The event carries a single parameter
        // keyed "type", sent under the given gaId.
        if (null != sContext && type.length() > 0) {
        	Map<String,Object> kv = new HashMap<>();
        	kv.put("type", type);
            TalkingDataGA.onEvent(gaId, kv);
        }
    }

    public static void openUrl(final String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // With no activity the intent is built but never started. If no installed app handles
            // the URI, startActivity throws and the catch drops it, so callers get no signal
            // either way.
            if (sContext != null) {
                sContext.startActivity(it);
                Log.e("openUrl", url);
            }
        } catch (Exception e) {

        }
    }

    public static void sendStatistics(final String name) {
    	Log.e("fff","sendStatistics" + name);
    	if (null != sContext) {
    		// Unlike sendStatisticsNew, this sends only to Game.sendStatistics and accepts an
    		// empty name.
    		Game.sendStatistics(name);
		}
	}
	public static void sendStatisticsNew(final String name) {
		Log.e("fff","sendStatistics" + name);
		// An empty name sends nothing. Otherwise the same name goes to Game.sendStatistics and, as
		// the event id with an empty parameter map, to TalkingDataGA.
		if (null != sContext && name.length() > 0) {
			Game.sendStatistics(name);
			Map<String, Object> map = new HashMap<>();
			TalkingDataGA.onEvent(name, map);
		}
	}
}
