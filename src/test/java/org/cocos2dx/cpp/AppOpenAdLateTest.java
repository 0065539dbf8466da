/*
 * Checks that an app-open ad which finishes loading late is held back until the game sends command
 * 35. The test creates the manifest's androidx startup provider as Android would, starts Game and
 * sends command 201. It then reads the AppOpenAd log through AppOpenAdTest.count while Device.run
 * drives the main looper.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppOpenAdTest.count;
import static org.cocos2dx.cpp.Device.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.startup.InitializationProvider;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solitaire.match.mermaid.CJni;

/** The app-open ad loads later than 2.1 s after the app came to the foreground; one process a class. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdLateTest {

    @Test
    public void lateAdWaitsForCommand35() throws InterruptedException {
        Robolectric.setupContentProvider(InitializationProvider.class, "solitaire.match.meimaid.androidx-startup");
        Device.startGame();
        CJni.cocosSendMessage(201);
        run(0);
        assertTrue(IronSource.isInterstitialReady());
        assertEquals(2, count("load"));

        // This is a wall-clock sleep rather than looper time, since the ad's 2.1 s rule reads the
        // wall clock; 2200 ms carries the ad past that limit before the next looper run.
        Thread.sleep(2200);
        run(1);
        assertEquals(0, count("show"));

        CJni.cocosSendMessage(35);
        run(0);
        assertEquals(1, count("show"));
    }
}
