/*
 * Robolectric tests that drive the game by sending CJni message codes and check the IronSource and
 * game logs that the Device helper gives. They cover how far apart interstitials must be, the
 * absence of interstitials once fi_ShoulderSellAds is set, a rewarded video being reported one
 * tick after it is requested, and the store intent opened by showMore.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.Device.log;
import static org.cocos2dx.cpp.Device.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solitaire.match.mermaid.CJni;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The purchase flag is static, so it is reset after each test to keep it from carrying into
     * the next one.
     */
    @After
    public void noPurchase() {
        first_lazy.fi_ShoulderSellAds = false;
    }

    /**
     * Counts only log entries that equal "showInterstitial" exactly.
     */
    private static int interstitialsShown() {
        return (int) log("IronSource").stream().filter("showInterstitial"::equals).count();
    }

    /**
     * Every message is followed by run(0) before the caller checks results.
     */
    private static void send(int code) {
        CJni.cocosSendMessage(code);
        run(0);
    }

    @Test
    public void interstitialsAreSpacedByMoreThanTwentyTicks() {
        Device.startGame();
        run(1);
        send(201);
        assertTrue(IronSource.isInterstitialReady());
        send(3);
        assertEquals(1, interstitialsShown());

        send(201);
        send(3);
        send(9);
        // After 20 ticks the next 9 still shows nothing; one more tick and it shows the second
        // interstitial, so the gap must exceed twenty ticks.
        run(20);
        send(9);
        assertEquals(1, interstitialsShown());
        run(1);
        send(9);
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void noInterstitialAfterAPurchase() {
        Device.startGame();
        first_lazy.fi_ShoulderSellAds = true;
        send(201);
        send(3);
        // 21 ticks is past the spacing shown above, so only the purchase flag keeps the count at
        // 0; the interstitial stays ready because showInterstitialAd returns before checking
        // readiness.
        run(21);
        send(9);
        assertEquals(0, interstitialsShown());
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void rewardedVideoOnTheNextTickRewardsTheGame() {
        Device.startGame();
        run(5);
        assertTrue(log("game").contains("sendVideoStatus 1"));
        assertTrue(log("game").contains("sendOfferwallStatus 1"));

        send(8);
        // The reward is not reported in the same tick as the request, only after one more tick.
        assertFalse(log("game").contains("sendVideoWatched "));
        run(1);
        assertTrue(log("game").contains("sendVideoWatched "));
    }

    @Test
    public void showMoreOpensTheStoreListing() {
        Game game = Device.startGame();
        send(7);
        Intent listing = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals("market://details?id=solitaire.match.meimaid", listing.getDataString());
    }
}
