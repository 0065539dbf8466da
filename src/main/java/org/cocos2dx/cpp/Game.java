/*
 * Hosts the Cocos2d-x game activity and turns integer commands from the native side into Android
 * actions. Native code calls cppMsgSendToJava, which posts a Message to CheckJniHandler, and the
 * handler runs each command on the thread that created it. The same handler drives a one-second
 * tick, started in onCreate, whose counter orders startup: helper init at tick 3, splash removal
 * at ticks 4 and 5, schedule loading at tick 5, then readiness reports every third tick. The
 * static native methods carry results back to the game, and the static notify helpers forward to
 * them.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import solitaire.match.meimaid.R;
import solitaire.match.mermaid.CJni;

public class Game extends BillingActivity {

    /**
     * Full-screen image added by showSplash and hidden by hideSplash; it stays null
     * until onCreate runs.
     */
    private ImageView splashImage = null;
    /**
     * Number of ticks handled so far, which makes it both the startup clock and the time base for
     * the ad spacing kept in lastShowAd.
     */
    int count = 0 ;
    /**
     * Set by command 8 and cleared on the next tick, so a request waits at most one second, and
     * several requests within one second collapse into a single call.
     */
    boolean showVideo = false;

    /**
     * Assigned in onCreate, so cppMsgSendToJava must not be called before then.
     */
    CheckJniHandler handler;

    /**
     * Only writes the label to the log.
     */
    public static void sendStatistics(String label){
        Log.e("fff", "sendStatistics"+label);
    }
    public void openEverybodyApp(String packageName){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
    }
    /**
     * Posting the code to the handler means the command runs on the thread that created the
     * handler in onCreate, not on the caller's thread, and commands run in the order they were
     * sent.
     */
    public void cppMsgSendToJava(int what){
        Message message = new Message();
        message.what = what;
        handler.sendMessage(message);
    }
    /**
     * Divides by screen density and rounds to the nearest integer by adding 0.5 before truncating:
     * 300 at density 3.0 gives 100.5, which truncates to 100, and 301 at density 2.0 gives 151.0,
     * which stays 151.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }




    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, which here
     * is the thread running onCreate.
     */
    class CheckJniHandler extends Handler {
        public CheckJniHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception from any command or tick is caught and dropped, so a failing command
            // is silently ignored.
            try {
                if(msg.what == 20000){
                    count ++;
                    // Ticks 4 and 5 both hide the splash; repeating is harmless because
                    // hideSplash only sets the view to GONE.
                    if(count > 3 && count <= 5) {
                        hideSplash();
                    }
                    // Tick 3 hands Cocos2dxHelper the activity stored in CJni.sContext, which
                    // onCreate sets before the first tick; failures here are swallowed so the tick
                    // continues.
                    if(count == 3){
                        try{
                            Cocos2dxHelper.init(CJni.sContext);
                            TalkingDataSDK.getOAID(Game.this);
                        }catch (Exception e){}
                    }
                    // Runs at tick 5, two ticks after the helper init above.
                    if(count == 5) {
                        loadSchedule();
                    }
                    // Fires at counts 5, 8, 11 and so on, reporting 1 or 0 for each of the two
                    // readiness checks every three seconds.
                    if(count%3 == 2 && count >= 5) {
                        if(isVideoReady()){
                            sendVideoStatus(1);
                        }else{
                            sendVideoStatus(0);
                        }

                        if(isOfferwallReady()){
                            sendOfferwallStatus(1);
                        }else{
                            sendOfferwallStatus(0);
                        }
                    }
                    // The flag is cleared before the call, so a request is consumed even if the
                    // call throws.
                    if(showVideo){
                        showVideo = false;
                        showRewardedVideo();
                    }

                    // Poll again in one second
                    Message message = new Message();
                    // The tick re-arms itself after its work instead of at a fixed rate, so the
                    // period is one second plus the time this branch took; the return keeps 20000
                    // out of the command switch.
                    message.what = 20000;
                    handler.sendMessageDelayed(message, 1000);

                    return;
                }


                // Command codes sent through cppMsgSendToJava.
                switch (msg.what){

                    case 201 :

                        // Loads the schedule, asks for an interstitial only when none is ready so
                        // loads do not pile up, then loads the Admob ads.
                        loadSchedule();
                        Log.e("fff","#####  ANDROID_MSG_LOAD_ADS?????????????");

                        if(!IronSource.isInterstitialReady()){
                            IronSource.loadInterstitial();
                        }

                        loadAdmobAds();
                        break;

                    case 3:
                        Log.e("fff","##### show ad");
                        // Showing is allowed when no ad has been shown yet or when more than 20
                        // ticks have passed: with lastShowAd at 7, count 28 shows and count 27
                        // does not. Commands 3 and 9 share this counter, so either one blocks the
                        // other.
                        if(count - lastShowAd > 20 || lastShowAd == 0){
                            showInterstitialAd();
                            lastShowAd = count;
                        }

                        break;

                    case 7 :

                        Log.e("fff","##### show more");

                        showMore();

                        break;



                    case 0:
                        Log.e("fff","##### show good");
                        // Commands 0 and 30 both open this app's own store page through a market
                        // URI.
                        final String appPackageName = getPackageName(); // package name of the app
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                        startActivity(intent1);

                        break;

                    case 1:
                        // Builds a share chooser whose text is the content string, a space, the
                        // app name, a newline and the store link for this package.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
                        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.content)+" "+getResources().getString(com.bytedance.R.string.app_name)+" \n https://play.google.com/store/apps/details?id="+getPackageName());
                        startActivity(Intent.createChooser(intent, getResources().getString(R.string.title)));

                        break;

                    case 8:
                        Log.e("fff","##### show video ad");

                        // Only records the request; the next tick does the showing.
                        showVideo = true;

                        break;

                    case 6:
                        // Commands 6 and 10 only log.
                        Log.e("fff","##### show rate");

                        break;

                    case 9:
                        if(count - lastShowAd > 20 || lastShowAd == 0){
                            showTapAd();
                            lastShowAd = count;
                        }

                        break;

                    case 10:
                        Log.e("fff","#####  ANDROID_MSG_SHOW_OFFWALL");

                        break;

                    case 30:

                        final String appPackageName1 = getPackageName(); // package name of the app
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName1));
                        startActivity(intent2);

                        break;

                    case 2 :
                        // Command 2 closes the activity.
                        finish();
                        break;

                    case 35:

                        Log.e("fff","##### ANDROID_MSG_SHOW_START_AD");

                        // The null check lets the command arrive before the object in
                        // CJni.appOpenManager exists without throwing.
                        if(CJni.appOpenManager != null) {
                            CJni.appOpenManager.showAdIfAvailable();
                        }

                        break;


                    default:

                        // Codes 110 and up do nothing; 90 to 109 map to what minus 50 (90 gives
                        // 40, 109 gives 59); 51 to 89 map the same way (51 gives 1, 89 gives 39);
                        // any other code reaching here does nothing.
                        if(msg.what >= 110){

                        }else if(msg.what >= 90) {
                            buyItem(msg.what - 50);
                        }else if(msg.what == 51) {
                            buyItem(1);
                        }else if(msg.what == 52) {
                            buyItem(2);
                        }else if(msg.what == 53) {
                            buyItem(3);
                        }else if(msg.what == 54) {
                            buyItem(4);
                        }else if(msg.what == 55) {
                            buyItem(5);
                        }else if(msg.what == 56) {
                            buyItem(6);
                        }else if(msg.what == 57) {
                            buyItem(7);
                        }else if(msg.what == 58) {
                            buyItem(8);
                        }else if(msg.what == 59) {
                            buyItem(9);
                        }else if(msg.what == 60) {
                            buyItem(10);
                        }else if(msg.what == 61) {
                            buyItem(11);
                        }else if(msg.what == 62) {
                            buyItem(12);
                        }else if(msg.what == 63) {
                            buyItem(13);
                        }else if(msg.what == 64) {
                            buyItem(14);
                        }
                        else if(msg.what == 65) {
                            buyItem(15);
                        }else if(msg.what == 66) {
                            buyItem(16);
                        }else if(msg.what == 67) {
                            buyItem(17);
                        }else if(msg.what == 68) {
                            buyItem(18);
                        }else if(msg.what == 69) {
                            buyItem(19);
                        }else if(msg.what == 70) {
                            buyItem(20);
                        }else if(msg.what == 71) {
                            buyItem(21);
                        }else if(msg.what == 72) {
                            buyItem(22);
                        }else if(msg.what == 73) {
                            buyItem(23);
                        }else if(msg.what == 74) {
                            buyItem(24);
                        }else if(msg.what == 75) {
                            buyItem(25);
                        }else if(msg.what == 76) {
                            buyItem(26);
                        }else if(msg.what == 77) {
                            buyItem(27);
                        }else if(msg.what == 78) {
                            buyItem(28);
                        }else if(msg.what == 79) {
                            buyItem(29);
                        }else if(msg.what == 80) {
                            buyItem(30);
                        }else if(msg.what == 81) {
                            buyItem(31);
                        }else if(msg.what == 82) {
                            buyItem(32);
                        }else if(msg.what == 83) {
                            buyItem(33);
                        }else if(msg.what == 84) {
                            buyItem(34);
                        }else if(msg.what == 85) {
                            buyItem(35);
                        }else if(msg.what == 86) {
                            buyItem(36);
                        }else if(msg.what == 87) {
                            buyItem(37);
                        }else if(msg.what == 88) {
                            buyItem(38);
                        }else if(msg.what == 89) {
                            buyItem(39);
                        }

                        break;



                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Tick count when command 3 or 9 last showed an ad; 0 means none has been shown.
     */
    int lastShowAd = 0;

    /**
     * Implemented in the native library; these report events and readiness back to the game.
     */
    public static native void sendVideoWatched(String label);
    public static native void notifyShowOurBigAd(int index);

    public static native void notifyOfferwallCoinsGot(int coins);

    public static native void sendOfferwallStatus(int isReady);
    public static native void sendVideoStatus(int isReady);
    public static native void notifyItemBought(int itemNo);


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The splash view is added before super.onCreate builds the game view.
        showSplash();

        super.onCreate(savedInstanceState);

        // The handler is created here, and the first tick arrives one second later.
        handler = new CheckJniHandler();
        Message message = new Message();
        message.what = 20000;
        handler.sendMessageDelayed(message, 1000);

        // Stored before the first tick because tick 3 passes this reference to
        // Cocos2dxHelper.init.
        CJni.sContext = this;

        init();

        createNotificationChannel();


        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTimeInMillis();
        // Launch time goes under "start_time" in the private "config" preferences; commit writes
        // synchronously before returning.
        SharedPreferences pref=getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong("start_time", millis);
        edit.commit();

        // Chooses today at 10:00:00 when the hour is before 8, otherwise today at 20:00:00: 07:30
        // becomes 10:00 and 14:15 becomes 20:00.
        if(calendar.get(Calendar.HOUR_OF_DAY) < 8) {
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }else{
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }

        // Explicit intent for rainy_wrong whose action is first_lazy.actionPrefix followed by
        // "_NOTIFICATION_MESSAGE", broadcast by the alarm at the chosen time.
        Intent intent = new Intent(getApplicationContext(), rainy_wrong.class);
        intent.setAction(first_lazy.actionPrefix+"_NOTIFICATION_MESSAGE");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

    }

    private  void  showSplash(){
        // Stretched over the whole window with FIT_XY and added on top of the existing content.
        splashImage = new ImageView(this);
        splashImage.setImageResource(R.drawable.bg);
        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(splashImage, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));

    }

    public void hideSplash() {
        // The null check lets the tick call this even if the splash was never created.
        if(splashImage != null)
            splashImage.setVisibility(View.GONE);
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app name is used as the channel id, name and description.
            String name = getString(com.bytedance.R.string.app_name);
            String description = getString(com.bytedance.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }



    @Override
    public void videoAdComplete() {
        super.videoAdComplete();
        Log.e("videoAdComplete", "videoAdComplete");
        // Runs after the superclass handling and tells the native side with an empty label.
        sendVideoWatched("");
    }


    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static bridge that logs the value and forwards it to notifyOfferwallCoinsGot.
     */
    public static void notifyGameMouseImage(int index){
        Log.e("fff", "#####notifyGameMouseImage = "+index);
        notifyOfferwallCoinsGot(index);
    }

    /**
     * Static bridge that logs the number and forwards it to notifyItemBought.
     */
    public static void notifyBuyNo(int buyNo){
        Log.e("fff", "#####notifyBuyNo = "+buyNo);
        notifyItemBought(buyNo);
    }
    public void loadNativeRelationalYoyo(){

    }
    public void showNativeMid(){

    }
    public void hideNativeMid(){
        Log.e("fff", "############# hideNative ");
    }
    public void loadSchedule(){

        // Called at tick 5 and by command 201, so it can run more than once; it calls the three
        // loaders in a fixed order.
        Log.e("fff", "#############################loadSchedule#######################");

        loadTTFullScreenVideoAd();
        loadRewardAd();
        loadElephantAd();

    }
    public void winLevel(int level){


    }
}
