/*
 * Drives MainActivity through create, pause and resume with Robolectric: creating it must hand the
 * ad listener to the ad SDK, whose configs show up in the "DoodleAds" log, pausing must schedule
 * fourteen reminder alarms, and resuming must remove every one of them.
 */
package com.Talronia.BallSort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void startHandsTheAdsListenerToTheSdkAndSetsRemindersOnLeaving()
    {
        // Echoes Robolectric's captured log to standard output so that the run shows it.
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> read = ShadowLog.getLogsForTag("DoodleAds").stream().map(item -> item.msg).collect(Collectors.toList());
        assertTrue(read.contains("interstitial Admob " + Var.AdmobInterstitials[0]));
        assertTrue(read.contains("video FacebookBidder " + Var.FacebookVideoIds[1]));

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE));
        controller.pause();
        assertEquals(14, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms())
        {
            // Prints each alarm's time and flag extra for reading; nothing is asserted on them
            // here.
            System.out.println("reminder at " + new Date(alarm.triggerAtTime) + ", flag "
                    + Shadows.shadowOf(alarm.operation).getSavedIntent().getIntExtra("flag", -1));
        }
        controller.resume();
        // Resuming calls MyReceiver.cancelAll, which is expected to leave no alarm.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
