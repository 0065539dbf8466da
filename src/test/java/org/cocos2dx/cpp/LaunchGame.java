/*
 * The program's start, not a test: Robolectric plays Android. It prints the log, creates the
 * manifest's startup provider as Android would, launches the launcher activity, follows it to Game,
 * lets the clock run, then sends each code in -Dcommands as the native game would. The clock runs
 * at the pace of the wall clock, which the app-open ad's 2.1 s rule reads.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import solitaire.match.mermaid.CJni;

@RunWith(RobolectricTestRunner.class)
public class LaunchGame {

    @Test
    public void start() throws InterruptedException {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        Robolectric.setupContentProvider(InitializationProvider.class, "solitaire.match.meimaid.androidx-startup");
        sell_shoulder launcher = Robolectric.buildActivity(sell_shoulder.class).setup().get();
        run(1000);
        Game game = Robolectric.buildActivity(Game.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int second = 1; second <= 6; second++) {
            run(1000);
            System.out.println("--- " + second + " s into Game, splash " + (content.getChildAt(0).isShown() ? "shown" : "hidden"));
        }
        for (String code : System.getProperty("commands", "").split(",")) {
            if (!code.isEmpty()) {
                CJni.cocosSendMessage(Integer.parseInt(code.trim()));
                run(2000);
            }
        }
    }

    private static void run(long millis) throws InterruptedException {
        for (long step = 0; step < millis; step += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
