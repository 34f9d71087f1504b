/*
 * Checks MyReceiver's reminders against the shadowed alarm and notification managers. Each test
 * pauses a fresh MainActivity to get the fourteen alarms, reads their PendingIntents for the
 * request code and the "flag" extra, and may fire one through deliver. The shown notification is
 * then found by its id, which equals the flag, and its texts by a resource name built from the
 * flag.
 */
package com.Talronia.BallSort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest
{
    // What cancelAll passes from API 23: FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE.
    private static final int CANCEL_FLAGS = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    private final ShadowAlarmManager alarmManager =
            Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    /**
     * Kept so that a test can resume the paused activity and trigger cancelAll.
     */
    private ActivityController<MainActivity> leftGame;

    private List<ScheduledAlarm> leave()
    {
        leftGame = Robolectric.buildActivity(MainActivity.class).setup().pause();
        return alarmManager.getScheduledAlarms();
    }

    /**
     * -1 means the intent carries no flag extra.
     */
    private static int flagOf(PendingIntent pendingIntent)
    {
        return Shadows.shadowOf(pendingIntent).getSavedIntent().getIntExtra("flag", -1);
    }

    private void deliver(PendingIntent pendingIntent) throws PendingIntent.CanceledException
    {
        pendingIntent.send();
        // The broadcast only reaches MyReceiver once the main looper runs, so notifications are
        // checked after this.
        ShadowLooper.idleMainLooper();
    }

    private String text(String kind, int flag)
    {
        // Flags 0 to 4 are the 16:00 texts and 5 to 9 the 20:00 texts, numbered 1 to 5; flag 7
        // with kind title gives notification_20_title_3.
        String name = "notification_" + (flag < 5 ? 16 : 20) + "_" + kind + "_" + (flag % 5 + 1);
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    @Test
    public void leavingSetsTwoRemindersADayForAWeekWithTheirStoredFlags()
    {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        List<ScheduledAlarm> alarms = leave();
        assertEquals(14, alarms.size());
        for (ScheduledAlarm alarm : alarms)
        {
            Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
            int code = Shadows.shadowOf(alarm.operation).getRequestCode();
            int flag = intent.getIntExtra("flag", -1);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            int targetHour = at.get(Calendar.HOUR_OF_DAY);
            assertEquals(MyReceiver.class.getName(), intent.getComponent().getClassName());
            // A 16:00 alarm must carry a flag from 0 to 4, and every other alarm must be at 20:00
            // with a flag from 5 to 9.
            assertTrue(targetHour == 16 ? flag >= 0 && flag <= 4 : targetHour == 20 && flag >= 5 && flag <= 9);
            // From 16:00 to 19:59 the even codes go to 20:00, else to 16:00.
            assertEquals((hour >= 16 && hour <= 19) == (targetHour == 20), code % 2 == 0);
            // Day code / 2 from today, or from tomorrow once the hour has passed.
            Calendar expected = Calendar.getInstance();
            expected.set(Calendar.HOUR_OF_DAY, targetHour);
            expected.set(Calendar.MINUTE, 0);
            expected.set(Calendar.SECOND, 0);
            expected.set(Calendar.MILLISECOND, 0);
            // Example at 17:00: code 5 is odd, so it goes to 16:00, which has passed, giving 5 / 2
            // + 1 = 3 days ahead; code 4 goes to 20:00, giving 4 / 2 + 0 = 2 days ahead.
            expected.add(Calendar.DAY_OF_MONTH, code / 2 + (hour >= targetHour ? 1 : 0));
            assertEquals(expected.getTimeInMillis(), alarm.triggerAtTime);
            // Rebuilding the PendingIntent for the same request code must give back the alarm's
            // flag, so the flag is expected to be kept per code and not only in the scheduled
            // intent.
            assertEquals(flag, flagOf(MyReceiver.makePendingIntent(context, code, CANCEL_FLAGS)));
        }
    }

    @Test
    public void dueReminderShowsTheTextsOfItsFlag() throws Exception
    {
        // Index 13 is the last alarm in the manager's list; its flag picks both the notification
        // id and its texts.
        PendingIntent due = leave().get(13).operation;
        int flag = flagOf(due);
        deliver(due);

        Notification notification = notifications.getNotification(flag);
        assertEquals("BallSort_channel_01", notification.getChannelId());
        assertEquals(text("title", flag), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text("content", flag), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.app_icon_mipmap, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        assertEquals(Color.parseColor("#0261ef"), notification.color);
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderDrawnAtTheLowestIntShowsATextOfItsHour() throws Exception
    {
        // This seed's first nextInt() is Integer.MIN_VALUE, whose absolute value is negative.
        MyReceiver.mRandom = new Random(247775869193412L);
        ScheduledAlarm first = leave().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(first.triggerAtTime);
        int flag = flagOf(first.operation);
        // Even for this draw, the flag must be non-negative and fall in its hour's band: 0 to 4 at
        // 16:00, 5 to 9 at 20:00.
        assertTrue(flag >= 0 && flag / 5 == (at.get(Calendar.HOUR_OF_DAY) == 16 ? 0 : 1));
        deliver(first.operation);
        assertEquals(text("title", flag), notifications.getNotification(flag).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void returningClearsShownRemindersAlarmsAndStoredFlags() throws Exception
    {
        deliver(leave().get(0).operation);
        assertEquals(1, notifications.size());

        // Resuming runs MyReceiver.cancelAll, which must remove the shown notification and the
        // alarms.
        leftGame.resume();
        assertEquals(0, notifications.size());
        assertEquals(0, alarmManager.getScheduledAlarms().size());
        for (int code = 0; code < 14; code++)
        {
            // Each stored flag is expected back at 0, not missing: the rebuilt intent still
            // carries the extra.
            assertEquals(0, flagOf(MyReceiver.makePendingIntent(context, code, CANCEL_FLAGS)));
        }
    }

    @Test
    public void reminderWithoutFlagInChineseShowsTheFirstAfternoonTextInEnglish()
    {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINESE);
        try
        {
            context.sendBroadcast(new Intent(context, MyReceiver.class));
            ShadowLooper.idleMainLooper();
            // The receiver is expected to switch the JVM default locale to English, and to show
            // the notification under id 0 with the text of flag 0.
            assertEquals("en", Locale.getDefault().getLanguage());
            assertEquals(context.getString(R.string.notification_16_title_1),
                    notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        }
        finally
        {
            // Restores the default locale, which the receiver changes, so that later tests run
            // with the locale they started with.
            Locale.setDefault(locale);
        }
    }
}
