/*
 * Checks Game as Robolectric starts it: its views, the startup steps that seconds of looper time
 * release, commands sent through CJni.cocosSendMessage, and the static helpers. Each test runs on
 * its own Game and reads started intents, shadows and log tags.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.Device.log;
import static org.cocos2dx.cpp.Device.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solitaire.match.meimaid.R;
import solitaire.match.mermaid.CJni;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The page that both commands 0 and 30 must open.
     */
    private static final String STORE_PAGE = "market://details?id=solitaire.match.meimaid";

    @Test
    public void startShowsSplashOverEngineViewAndJoinsCJni() {
        Game game = Device.startGame();

        // The test depends on the add order: child 0 is taken as the splash and child 1 as the
        // engine view.
        ViewGroup content = game.findViewById(android.R.id.content);
        ImageView splash = (ImageView) content.getChildAt(0);
        assertTrue(splash.isShown());
        assertEquals(R.drawable.bg, shadowOf(splash.getDrawable()).getCreatedFromResId());
        assertTrue(content.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
        // Identity, not equality: CJni.sContext must hold this very Game.
        assertSame(game, CJni.sContext);
        assertNotNull(game.getSystemService(NotificationManager.class).getNotificationChannel("Solitaire"));
        assertTrue(game.getSharedPreferences("config", 0).contains("start_time"));
    }

    @Test
    public void ticksOrderTheStartup() {
        Game game = Device.startGame();
        View splash = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);

        // Device.run adds up looper time, so these checks read as elapsed seconds: at 2 s there is
        // no Cocos2dxHelper line, and at 3 s there is one init line naming this Game.
        run(2);
        assertTrue(log("Cocos2dxHelper").isEmpty());
        run(1);
        assertEquals(Collections.singletonList("init " + game), log("Cocos2dxHelper"));
        assertTrue(splash.isShown());
        run(1);
        // At 4 s the splash is hidden, yet nothing under fff mentions loadSchedule and the game
        // tag is empty; both appear by 5 s.
        assertFalse(splash.isShown());
        assertFalse(log("fff").stream().anyMatch(line -> line.contains("loadSchedule")));
        assertTrue(log("game").isEmpty());
        run(1);
        assertTrue(log("fff").stream().anyMatch(line -> line.contains("loadSchedule")));
        assertEquals(Arrays.asList("sendVideoStatus 1", "sendOfferwallStatus 1"), log("game"));
        // After that the game tag grows two lines at a time: 2 at 5 s and still 2 at 7 s, 4 at 8
        // s, 6 at 11 s.
        run(2);
        assertEquals(2, log("game").size());
        run(1);
        assertEquals(4, log("game").size());
        run(3);
        assertEquals(6, log("game").size());
    }

    @Test
    public void commandsOpenStoreShareAndClose() {
        Game game = Device.startGame();

        // getNextStartedActivity takes each intent off the recorded queue, so each pass sees only
        // the intent its own code started.
        for (int code : new int[] {0, 30}) {
            CJni.cocosSendMessage(code);
            run(0);
            Intent store = shadowOf(game).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE_PAGE, store.getDataString());
        }

        CJni.cocosSendMessage(1);
        run(0);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Solitaire", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Come and play Solitaire \n https://play.google.com/store/apps/details?id=solitaire.match.meimaid",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Command 120 starts nothing and leaves Game running; only command 2 finishes it.
        CJni.cocosSendMessage(120);
        run(0);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(game.isFinishing());

        CJni.cocosSendMessage(2);
        run(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void staticBridgesReachTheGame() {
        Game game = Device.startGame();
        // These calls log under game at once, with no looper run, in call order.
        Game.notifyGameMouseImage(7);
        Game.notifyBuyNo(4);
        assertEquals(Arrays.asList("notifyOfferwallCoinsGot 7", "notifyItemBought 4"), log("game"));

        // xhdpi has density 2: 300 px is 150 dip, and 301 px, which is 150.5, is expected as 151,
        // so the result is rounded, not cut.
        RuntimeEnvironment.setQualifiers("xhdpi");
        assertEquals(150, Game.px2dip(RuntimeEnvironment.getApplication(), 300));
        assertEquals(151, Game.px2dip(RuntimeEnvironment.getApplication(), 301));

        game.openEverybodyApp("com.example.other");
        assertEquals("market://details?id=com.example.other", shadowOf(game).getNextStartedActivity().getDataString());
    }
}
