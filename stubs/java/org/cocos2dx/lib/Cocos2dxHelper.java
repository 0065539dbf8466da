/*
 * Stand-in for the Cocos2d-x engine's helper: it keeps the activity it is given and logs it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {
    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
        Log.i("Cocos2dxHelper", "init " + activity);
    }
}
