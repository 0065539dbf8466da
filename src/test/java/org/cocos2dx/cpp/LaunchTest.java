/*
 * Checks sell_shoulder on launch: it raises the stored start count, passes to Game after a short
 * delay with a fade, and on back finishes only after a further delay.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.Device.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solitaire.match.meimaid.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchCountsOpensGameFadingAndFinishes() {
        SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
        // Seeded at 2: first_lazy.startTimes keeps the old 2 while config is raised to 3.
        config.edit().putInt("start_times", 2).commit();

        sell_shoulder launcher = Robolectric.buildActivity(sell_shoulder.class).setup().get();
        assertEquals(2, first_lazy.startTimes);
        assertEquals(3, config.getInt("start_times", 0));
        assertTrue(config.contains("start_time"));
        assertFalse(first_lazy.fi_ShoulderSellAds);

        // Game starts between 0.1 s and 0.2 s of looper time, not at once.
        run(0.1);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        run(0.1);
        Intent game = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        assertEquals(R.anim.animation_fade, shadowOf(launcher).getPendingTransitionEnterAnimationResourceId());

        launcher.onBackPressed();
        // Counted from the back press, the activity is still open at 3.2 s and finishing at 3.3 s.
        run(3.2);
        assertFalse(launcher.isFinishing());
        run(0.1);
        assertTrue(launcher.isFinishing());
    }
}
