/*
 * Checks that starting Game schedules a reminder alarm at the expected hour, and that delivering
 * the alarm's intent posts a Solitaire notification which opens sell_shoulder. It also checks that
 * TToast shows its text.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void startSetsTheReminderWhichPostsTheNotification() throws Exception {
        // The expected trigger is today at 10:00 when the current hour is before 8, and otherwise
        // at 20:00; at 7:30 that gives 10:00, and at 9:00 or 21:00 it gives 20:00.
        Calendar rule = Calendar.getInstance();
        rule.set(Calendar.HOUR_OF_DAY, rule.get(Calendar.HOUR_OF_DAY) < 8 ? 10 : 20);
        rule.set(Calendar.MINUTE, 0);
        rule.set(Calendar.SECOND, 0);

        Game game = Device.startGame();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Compared in whole seconds because set leaves the current milliseconds in the Calendar.
        assertEquals(rule.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(rainy_wrong.class.getName(), reminder.getComponent().getClassName());
        assertEquals("106_NOTIFICATION_MESSAGE", reminder.getAction());

        // run(0) lets the delivered intent be handled before the notification manager is read.
        alarm.operation.send();
        Device.run(0);
        Notification notification =
                shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Solitaire", notification.getChannelId());
        assertEquals("Solitaire", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification opens sell_shoulder, not Game.
        assertEquals(sell_shoulder.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void toastShowsTheText() {
        Context context = RuntimeEnvironment.getApplication();
        // ShadowToast reports only the latest toast's text.
        TToast.show(context, "Level saved");
        assertEquals("Level saved", ShadowToast.getTextOfLatestToast());
    }
}
