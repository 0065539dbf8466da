/*
 * Broadcast receiver that Game.onCreate names in an explicit intent and hands to the alarm;
 * onReceive posts the reminder notification on the channel named after the app, which opens the
 * launcher activity when tapped.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import solitaire.match.meimaid.R;

public class rainy_wrong extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String appName = context.getString(R.string.app_name);
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, sell_shoulder.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, appName)
                .setSmallIcon(R.drawable.bg)
                .setContentTitle(appName)
                .setContentIntent(open)
                .build();
        context.getSystemService(NotificationManager.class).notify(0, notification);
    }
}
