/*
 * The application named in the manifest: it creates the AppOpenManager, which
 * follows the app's activities and its coming to the foreground.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
