package com.fz.childmodule.magic.ui.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.fz.childmodule.magic.R;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

/** Job 14, magic-school reminder: "done" sets a daily alarm at the chosen time; the alarm posts the reminder notification. */
@RunWith(RobolectricTestRunner.class)
public class MagicRemindJobTest {

    @Test
    public void theDailyAlarmPostsTheReminderNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.handRouteTables(app);
        RemindActivity screen = Robolectric.buildActivity(RemindActivity.class,
                RemindActivity.getOriginJump(app).getIntent().putExtra("IsFinish", "1")).setup().get();
        screen.findViewById(R.id.tvComplete).performClick();
        assertTrue(screen.isFinishing());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(86400000L, alarm.interval);
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("温故知新，来魔法学院巩固一下获得的技能吧", shadowOf(reminder).getContentTitle().toString());
        assertTrue(reminder.contentIntent != null);
    }
}
