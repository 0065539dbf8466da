/*
 * Activity layer between terrific_channel and its subclasses, offering no-argument hooks that
 * callers invoke by name. loadMadamAd forwards to a private loader, and onCreate and onDestroy
 * only defer to the superclass.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class appear_containment extends terrific_channel{

    public String TAG = "fff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    public void loadMadamAd() {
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

    public void MechanismTTFullPurposeVideoAd(){

    }

    public void NeighbourTTRewardAd(){

    }

    public void loadElephantAd(){

    }

    public void showFullScreenVideoAd() {

    }
}
