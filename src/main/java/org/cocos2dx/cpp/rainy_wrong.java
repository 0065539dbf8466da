/*
 * Broadcast receiver that Game.onCreate names in an explicit intent; onReceive returns without
 * acting.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class rainy_wrong extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
