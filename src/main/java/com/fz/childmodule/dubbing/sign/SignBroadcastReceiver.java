/*
 * Schedules and delivers a daily reminder notification at 20:00 in the GMT+8 zone. resetReminder
 * cancels any earlier alarm and registers a repeating wake-up alarm whose target is
 * getPendingIntent, so the system later calls onReceive on this receiver. onReceive stays silent
 * when the reminder switch is off or the user is a guest; otherwise it posts a notification that
 * opens PendingIntentActivity.
 */
package com.fz.childmodule.dubbing.sign;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.ui.PendingIntentActivity;
import com.fz.lib.childbase.compat.notify.INotifyMessage;
import com.fz.lib.childbase.compat.notify.Notifier;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Description:
 * 打卡提醒广播接收者, 发送系统通知
 */
public class SignBroadcastReceiver extends BroadcastReceiver {
    /**
     * Builds the same explicit intent with request code 0 on every call, so the PendingIntent
     * passed to cancel matches the one earlier registered with setRepeating.
     */
    public static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, SignBroadcastReceiver.class);
        return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Cancelling before scheduling keeps at most one reminder alarm registered however often this
     * runs.
     */
    public static void resetReminder(Context context) {
        FZLogger.debug("SignBroadcastReceiver", "停止提醒");
        // 取消闹钟提醒
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(getPendingIntent(context));

        // 设置提醒
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        FZLogger.debug("SignBroadcastReceiver", "开启提醒");

        // 每天20点提醒
        Calendar curCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        curCal.setTimeInMillis(FZTimeUtils.toMillis(System.currentTimeMillis()));
        curCal.set(Calendar.HOUR_OF_DAY, 20);// 小时
        curCal.set(Calendar.MINUTE, 0);// 分钟
        // 如果当前时间超过20点 , 下一天提醒
        if (curCal.getTimeInMillis() < System.currentTimeMillis()) {
            curCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // RTC_WAKEUP wakes the device at the wall-clock time, and INTERVAL_DAY repeats it every 24
        // hours after the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                curCal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                getPendingIntent(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DubPreferenceHelper.instance.isSignRemindOpen()) {
            FZLogger.debug("SignBroadcastReceiver", "onReceive .. 打卡提醒开关关闭，不予提醒");
            return;
        }
        if (DubProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            FZLogger.debug("SignBroadcastReceiver", "onReceive .. 检测到游客身份，不予提醒");
            return;
        }
        Intent mainIntent = PendingIntentActivity.createIntent(context);
        // NEW_TASK is needed because a receiver context is not an activity; CLEAR_TOP reuses an
        // existing instance of the target instead of stacking another.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 so the tap uses
        // this freshly built intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Notifier.getInstance().notify(context, new INotifyMessage() {
            @Override
            public String getTitle() {
                return "打卡提醒";
            }

            @Override
            public String getContent() {
                String nickname = DubProviderManager.getInstance().getUser().nickname;
                // An empty nickname, or one beginning with the default prefix, is replaced by that
                // plain default greeting.
                return "亲爱的"
                        + (TextUtils.isEmpty(nickname) || nickname.startsWith("小趣友") ? "小趣友" : nickname)
                        + "，今天别忘记打卡哦。每天一个配音，帮你养成说英语的习惯哟。";
            }

            @Override
            public int getNotifyId() {
                // Constant id, so every reminder is posted under the same notification id.
                return 12358;
            }
        }, pendingIntent);
    }
}
