/*
 * Activity layer between FacebookAdActivity and its subclasses, offering no-argument hooks that
 * callers invoke by name. loadRewardAd forwards to a private loader, and onCreate and onDestroy
 * only defer to the superclass.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdActivity extends FacebookAdActivity{

    public String TAG = "fff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    public void loadRewardAd() {
        loadRewardVideoAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadRewardVideoAd() {

    }

    public void HelpTTExpressAd() {

    }

    void LoadTTInAd() {

    }

    public void loadTTFullScreenVideoAd(){

    }

    public void NeighbourTTRewardAd(){

    }

    public void loadElephantAd(){

    }

    public void showFullScreenVideoAd() {

    }
}
