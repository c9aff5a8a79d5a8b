package com.fz.childmodule.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.setting.activity.FZSettingActivity;
import com.fz.childmodule.mine.setting.view.FZSettingFragement;
import com.fz.lib.ui.widget.SimpleDialog;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Job: settings → watch-time reminder: a chosen length sets a repeating reminder alarm; "close" cancels it. */
@RunWith(RobolectricTestRunner.class)
public class WatchTimeReminderJobTest {

    @Test
    public void chosenLengthRepeatsTheReminderAndCloseCancelsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.handRouteTables(app);
        User user = new User();
        user.uid = 66;
        ModuleLoginManager.getInstance().saveUser(user);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        FZSettingActivity settings = Robolectric.buildActivity(FZSettingActivity.class,
                FZSettingActivity.createIntent(app)).setup().get();
        FZSettingFragement page = (FZSettingFragement) settings.mFragment;
        page.tvTimeLength.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.option2).performClick();

        assertEquals("1小时", page.tvTimeLength.getText().toString());
        assertEquals(60 * 60 * 1000L, alarms.getNextScheduledAlarm().getIntervalMs());
        assertEquals("1小时", ModuleMineSp.getInstance(app).getRemindTime(66));

        page.tvTimeLength.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option4).performClick();
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals("", ModuleMineSp.getInstance(app).getRemindTime(66));
    }

    @Test
    public void firedReminderShowsItsMessageOverTheOpenScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.handRouteTables(app);
        User user = new User();
        user.uid = 66;
        ModuleLoginManager.getInstance().saveUser(user);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        FZSettingActivity settings = Robolectric.buildActivity(FZSettingActivity.class,
                FZSettingActivity.createIntent(app)).setup().get();
        FZSettingFragement page = (FZSettingFragement) settings.mFragment;
        page.tvTimeLength.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option2).performClick();

        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(reminder), reminder instanceof SimpleDialog && reminder.isShowing());
        assertEquals("已经连续看了1小时哦～，休息一下吧", ((SimpleDialog) reminder).messageView.getText().toString());
    }
}
