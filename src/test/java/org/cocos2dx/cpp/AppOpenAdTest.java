/*
 * Counts AppOpenAd log lines to check the quick case: one load at start, then after a second of
 * looper time a show and a fresh load, and command 35 adds no second show.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.Device.log;
import static org.cocos2dx.cpp.Device.run;
import static org.junit.Assert.assertEquals;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solitaire.match.mermaid.CJni;

/** The app comes to the foreground and its app-open ad loads within 2.1 s; one process a class. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /**
     * Lines are matched by prefix, so "load" also counts any longer line that starts with it;
     * AppOpenAdLateTest imports this helper.
     */
    static long count(String prefix) {
        return log("AppOpenAd").stream().filter(line -> line.startsWith(prefix)).count();
    }

    @Test
    public void quickAdIsShownOnceAndLoadedAgain() {
        Robolectric.setupContentProvider(InitializationProvider.class, "solitaire.match.meimaid.androidx-startup");
        Device.startGame();
        assertEquals(1, count("load"));

        run(1);
        assertEquals(1, count("show"));
        assertEquals(2, count("load"));

        // Command 35 is what releases a held ad in the late case; here the show count staying at
        // one shows nothing was held.
        CJni.cocosSendMessage(35);
        run(0);
        assertEquals(1, count("show"));
    }
}
