package com.fz.childmodule.mine;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * describe： 观看时长提醒弹窗
 */
public class RemindDialogReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cancels any earlier alarm first, then sets a repeating wall-clock alarm (RTC_WAKEUP) that
     * first fires at triggerAtMillis and then every intervalMillis milliseconds. Because the
     * PendingIntent matches, it replaces the old schedule instead of adding a second one.
     */
    public static void scheduleReminder(Context context, long triggerAtMillis, long intervalMillis) {
        if (PatchProxy.proxy(new Object[]{context, new Long(triggerAtMillis), new Long(intervalMillis)}, null, changeQuickRedirect, true, 16587, new Class[]{Context.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        cancelReminder(context);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, createReminderIntent(context));
    }

    public static void cancelReminder(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16588, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(createReminderIntent(context));
    }

    /**
     * Always builds the same broadcast (same receiver, request code 0, no extras). That lets
     * cancelReminder match the intent that scheduleReminder registered, so changing the code or
     * the intent breaks cancelling.
     */
    public static PendingIntent createReminderIntent(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16589, new Class[]{Context.class}, PendingIntent.class);
        if (proxy.isSupported) {
            return (PendingIntent) proxy.result;
        }
        Intent intent = new Intent(context, RemindDialogReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 16586, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A dialog needs an activity window; the receiver's context has none, so the reminder is
        // shown over the current activity, and skipped while the app has none open.
        Activity activity = MineProviderManager.getInstance().getmPlatformProvider().getCurActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SimpleDialog simpleDialog = new SimpleDialog(activity);
        ModuleMineSp instance = ModuleMineSp.getInstance(context);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], instance, ModuleMineSp.changeQuickRedirect, false, 17108, new Class[0], String.class);
        // Falls back to the built-in one-hour message when no custom text has been stored under
        // "remind_dialog_message".
        String message = proxy.isSupported ? (String) proxy.result : instance.preferences.getString("remind_dialog_message", "已观看一小时了哦");
        simpleDialog.setMessage(message);
        // Both buttons only dismiss the dialog. This method shows the dialog once it is set up.
        simpleDialog.listener = new SimpleDialog.OnDialogClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.fz.lib.ui.widget.SimpleDialog.OnDialogClickListener
            public void onCancelClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16591, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                simpleDialog.dismiss();
            }

            @Override // com.fz.lib.ui.widget.SimpleDialog.OnDialogClickListener
            public void onConfirmClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16592, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                simpleDialog.dismiss();
            }
        };
        simpleDialog.show();
    }
}
