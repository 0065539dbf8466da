/*
 * Checks purchases that go from a command or buyItem through the BillingClient to the game and
 * TalkingData logs and the no_ads setting, and the calls that log levels and events. BillingClient
 * posts its answers to the main looper, hence the run(0) steps. Its paid flag is static, so @After
 * resets it along with first_lazy.fi_ShoulderSellAds.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.Device.log;
import static org.cocos2dx.cpp.Device.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solitaire.match.mermaid.CJni;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    /** Only a test turns the store stand-in to paid; it answers unpaid otherwise. */
    private static void storePays(boolean paid) throws ReflectiveOperationException {
        // Reflection is needed because paid is package-private in the billing package; the field
        // is static, so there is no target object.
        java.lang.reflect.Field field = BillingClient.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    @After
    public void unpaid() throws ReflectiveOperationException {
        storePays(false);
        first_lazy.fi_ShoulderSellAds = false;
    }

    @Test
    public void paidItemReachesGameAndTurnsAdsOffForGood() throws ReflectiveOperationException {
        storePays(true);
        Device.startGame();
        // Lets billing connect before the command is sent.
        run(0);
        CJni.cocosSendMessage(53);
        run(0);

        // Command 53 arrives as item 3: one notifyItemBought line, one TalkingData payment for
        // order3, and no_ads stored as 10000.
        assertEquals(Collections.singletonList("notifyItemBought 3"), log("game"));
        assertEquals(Collections.singletonList("onPay user order3 1 USD google play coin3 1"), log("TalkingData"));
        assertTrue(first_lazy.fi_ShoulderSellAds);
        assertEquals(10000, config().getInt("no_ads", 0));

        // Cleared by hand, the flag is set again by a new sell_shoulder launch, so the no-ads
        // state outlives the in-memory flag.
        first_lazy.fi_ShoulderSellAds = false;
        Robolectric.buildActivity(sell_shoulder.class).setup();
        assertTrue(first_lazy.fi_ShoulderSellAds);
    }

    @Test
    public void unpaidStoreChangesNothing() {
        Game game = Device.startGame();
        run(0);
        // Of these three calls only one billing flow is logged, for cn45. Unpaid, it is answered
        // USER_CANCELED with no purchases, so the game, the flag and no_ads stay untouched.
        CJni.cocosSendMessage(95);
        game.buyItem(0);
        game.buyItem(60);
        run(0);

        assertEquals(Collections.singletonList("launchBillingFlow cn45 unpaid"), log("Billing"));
        assertTrue(log("game").isEmpty());
        assertFalse(first_lazy.fi_ShoulderSellAds);
        assertFalse(config().contains("no_ads"));
    }

    @Test
    public void ownedPurchaseIsRestoredWhenBillingConnects() throws ReflectiveOperationException {
        storePays(true);
        // This other client buys cn7 while paid. Owned purchases sit in one static list shared by
        // every client, so Game's client finds it once connected.
        BillingClient elsewhere = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
                .setListener((result, purchases) -> { }).build();
        elsewhere.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("cn7").setProductType(BillingClient.ProductType.INAPP).build()))
                .build(), (result, details) -> elsewhere.launchBillingFlow(null, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams
                        .newBuilder().setProductDetails(details.get(0)).build()))
                .build()));
        // The flow runs inside the posted details answer, so this run(0) is what puts cn7 into the
        // owned list before Game starts.
        run(0);

        Device.startGame();
        run(0);
        assertEquals(Collections.singletonList("notifyItemBought 7"), log("game"));
        assertEquals(Collections.singletonList("onPay user order7 1 USD google play coin7 1"), log("TalkingData"));
        assertEquals(10000, config().getInt("no_ads", 0));
    }

    @Test
    public void levelsAndEventsReachTalkingData() {
        Game game = Device.startGame();
        CJni.cocosSendMessage(20007);
        CJni.cocosSendMessage(30007);
        CJni.cocosSendMessage(40007);
        CJni.onEvent("ga", "");
        CJni.onEvent("ga", "win");
        CJni.sendStatisticsNew("share");
        CJni.cocosSendMessage(100);

        // The log is read with no looper run, so these calls log at once; the onEvent with empty
        // data logs nothing.
        assertEquals(Arrays.asList("mission begin 0007", "mission completed 0007", "mission failed 0007 quit",
                "onEvent ga {type=win}", "onEvent share {}"), log("TalkingData"));
        assertTrue(CJni.openOurGame);

        // The address passes unchanged into a view intent.
        CJni.openUrl("https://example.com/help");
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/help", page.getDataString());
    }
}
