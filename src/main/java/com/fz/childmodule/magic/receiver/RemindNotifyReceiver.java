/*
 * Schedules a daily wall-clock alarm whose broadcast comes back to this receiver, and on each
 * broadcast posts a reminder notification that opens a web page through PendingIntentActivity.
 * startDefault re-enables every weekday and computes the next reminder time from the user's stored
 * hour and minute. startTiming then replaces any earlier alarm with a new repeating one. onReceive
 * checks the user's switch for today, picks a title based on whether the user has finished, and
 * builds the notification through buildNotification and setNotification. MagicPreferenceHelper,
 * keyed by the user's uid, is the state shared between scheduling and delivery.
 */
package com.fz.childmodule.magic.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childdubbing.weex.magicSchoolUI.PendingIntentActivity;
import com.fz.childmodule.magic.utils.MagicPreferenceHelper;
import com.fz.lib.childbase.compat.notify.INotifyMessage;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class RemindNotifyReceiver extends BroadcastReceiver {
    private static final String TAG = "RemindNotifyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        FZLogger.debug(TAG, "收到广播...");
        // Stops here when the value saved for this user under today's weekday label is false.
        // getRemindTime writes true for each label in the select-days array.
        if (!MagicPreferenceHelper.getInstance(context).getBooleanOrTrue(MagicProviderManager.getInstance().getUser().uid
                , getCurrentWeekDay())){
            FZLogger.debug(TAG, "当前日期不通知，return..");
            return;
        }
        FZLogger.debug(TAG, "准备通知...");
        // FLAG_ACTIVITY_NEW_TASK is required because the activity starts from a receiver context,
        // not from an activity. CLEAR_TOP closes any activities above an existing instance in the
        // task.
        Intent jumpIntent = PendingIntentActivity.createWebIntent(context, ChildConstants.getH5MagicSc(!ChildConstants.IS_RELEASE));
        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 and an equal
        // intent, so the tap target is rebuilt for each reminder.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, jumpIntent , PendingIntent.FLAG_CANCEL_CURRENT);
        NotifyContent nc = new NotifyContent();
        String[] titles = context.getResources().getStringArray(R.array.module_magic_remid_tip);
        boolean isFinish = MagicPreferenceHelper.getInstance(context).isFinish(MagicProviderManager.getInstance().mILoginProvider.getUser().uid);

        // A user marked as finished gets a fixed review title; otherwise a title is drawn from the
        // tip array. The content is empty in both cases.
        if (isFinish){ // 已经做完，显示新标题
            nc.setTitle("温故知新，来魔法学院巩固一下获得的技能吧");
            nc.setContent("");
        } else {
            // nextInt(3) yields 0, 1 or 2, so only the first three tips are used, and the array
            // needs at least three entries.
            nc.setTitle(titles[new Random().nextInt(3)]);
            nc.setContent("");
        }
        if (pendingIntent != null) {
            FZLogger.debug(TAG, "执行完毕...");
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification = buildNotification(nc, pendingIntent, context);
            // getNotifyId returns tyid, which is 0 here, so each reminder replaces the one still
            // showing.
            notificationManager.notify(nc.getNotifyId(), notification);
        }
        FZLogger.debug(TAG, "通知完毕...");
    }

    /**
     * Repeats every 24*3600*1000 = 86,400,000 ms, which is one day. getRemindTime also marks every
     * day as selected as a side effect.
     */
    public static void startDefault(Context context) {
        long time = getRemindTime(context);
        startTiming(context, time, 24*3600*1000);
    }

    public static void startTiming(Context context, long time, long timeSpan){
        // Cancelling first leaves only one pending alarm, because both calls build an equal
        // PendingIntent.
        cancelTiming(context);

        FZLogger.debug(TAG, "startTiming:"+time+", str == "+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // RTC_WAKEUP fires at the given wall-clock time even while the device sleeps. From API
            // 19 on, repeating alarms are inexact, so delivery may drift.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, timeSpan, createPendingIntent(context));
        }
    }

    public static void cancelTiming(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(createPendingIntent(context));
        }
    }

    private static PendingIntent createPendingIntent(Context context){
        Intent it = new Intent(context, RemindNotifyReceiver.class);
        // Request code 0 with the same explicit intent makes every call match, which lets
        // cancelTiming find the alarm set by startTiming.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, it, 0);
        return pendingIntent;
    }

    /**
     * Builds the notification but does not post it. Both branches set the title, text, tap intent
     * and launcher icon, then add the timestamp, lights, auto-cancel and ringer-based sound or
     * vibration.
     */
    public static Notification buildNotification(INotifyMessage message, PendingIntent intent, Context context){
        // Android O and later need a channel for a notification to show, so this branch registers
        // one before building. Registering an existing id again keeps the settings the user has
        // changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelId = "my_channel_01";
            String channelName = "少儿趣配音";
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(mChannel);

            Notification notification = new Notification.Builder(context)
                    .setChannelId(channelId)
                    .setContentIntent(intent)
                    .setContentTitle(message.getTitle())
                    .setContentText(message.getContent())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();

            notification.when = System.currentTimeMillis();
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            // FLAG_AUTO_CANCEL removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // 设置提醒方式，声音和震动，需要vibrate权限
            setNotification(context, notification);
            return notification;
        } else {
            // On this branch a null message or intent yields a null notification.
            if (message == null || intent == null){
                return null;
            }
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle(message.getTitle());
            builder.setContentText(message.getContent());
            builder.setContentIntent(intent);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setTicker(message.getTitle());
            Notification notification = null;
            // getNotification() is the older name for build().
            notification = builder.getNotification();

            notification.when = System.currentTimeMillis();
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // 设置提醒方式，声音和震动，需要vibrate权限
            setNotification(context, notification);
            return notification;
        }
    }

    /**
     * Adds defaults based on the current ringer mode. Normal mode adds sound, plus vibration
     * unless ringer vibration is set off. Vibrate mode adds vibration only. Silent and any other
     * mode add nothing.
     */
    private static void setNotification(Context context, Notification notification){
        // 设置提醒方式，声音和震动，需要vibrate权限
        AudioManager aManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = aManager.getRingerMode();
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_NORMAL:
                notification.defaults |= Notification.DEFAULT_SOUND;
                //specific vibrate config
                boolean vibrate = aManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) != AudioManager.VIBRATE_SETTING_OFF;
                if (vibrate){
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                }
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
            notification.defaults |= Notification.DEFAULT_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_SILENT:
                break;
            default:
                break;
        }
    }

    private String getCurrentWeekDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting to a date and parsing it back gives today's midnight in the default time
        // zone. If parsing fails, the calendar keeps the current instant, which has the same
        // weekday.
        String dateStr = format.format(System.currentTimeMillis());
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(format.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1 indexes weekDays
        // directly. For example, a Wednesday gives 4, index 3, which is 周三.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDays[(week - 1) < 0 ? 0 : (week - 1)];
    }

    /**
     * Side effect first: every label in the select-days array is saved as true for the user, so
     * each call re-enables all days.
     */
    private static long getRemindTime(Context context){
        User user = MagicProviderManager.getInstance().getUser();
        //默认全选
        String[] selectDays = context.getResources().getStringArray(R.array.module_magic_select_days);
        for (int i=0; i<selectDays.length; i++){
            MagicPreferenceHelper.getInstance(context).saveBoolean(user.uid, selectDays[i], true);
        }

        int hour = MagicPreferenceHelper.getInstance(context).getRemindHour(user.uid);
        int minute = MagicPreferenceHelper.getInstance(context).getRemindMinute(user.uid);

        // The calendar uses GMT+8, so hour and minute are read as UTC+8 whatever the device's
        // zone. Seconds and milliseconds keep the values from FZUtils.getDayStartMillis.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(FZUtils.getDayStartMillis(System.currentTimeMillis()));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // A time already past today moves to tomorrow. For example, with 19:30 stored and the time
        // now 20:00, the result is 19:30 the next day.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()){
            calendar.add(Calendar.DATE, 1);
        }
        return calendar.getTimeInMillis();
    }
}
