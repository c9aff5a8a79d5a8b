/*
 * Schedules a daily wall-clock alarm that broadcasts back to this receiver, and on each delivery
 * posts a notification that opens the page from ChildConstants.getH5MagicSc, but only on days
 * whose reminder flag is set. startDefault gets the next trigger time from getRemindTime and
 * passes it to startTiming, which cancels any earlier alarm before registering the new one.
 * Scheduling and cancelling both use the PendingIntent from createPendingIntent, so they match.
 * onReceive checks today's flag, picks a title and builds the notification through
 * buildNotification, which calls setNotification to add sound or vibration.
 */
package com.fz.childdubbing.weex.magicSchoolUI.remind;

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

import com.arthenica.mobileffmpeg.R;
import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.weex.loseWeight.NotifyContent;
import com.fz.childdubbing.weex.magicSchoolUI.PendingIntentActivity;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.compat.notify.INotifyMessage;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class RemindNotifyReceiver extends BroadcastReceiver {

    public static final String TAG = "RemindNotifyReceiver";
    /**
     * Every method first passes this field and its own numeric id to PatchProxy.proxy; when the
     * result reports isSupported, the method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a notification whose title and text come from message and whose tap fires mPender;
     * the caller posts it.
     */
    public static Notification buildNotification(INotifyMessage message, PendingIntent mPender, Context mActivity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, mPender, mActivity}, null, changeQuickRedirect, true, 1096, new Class[]{INotifyMessage.class, PendingIntent.class, Context.class}, Notification.class);
        if (result.isSupported) {
            return (Notification) result.result;
        }
        // On Android O and later a notification must name a channel, so the channel is registered
        // at low importance before it is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("my_channel_01", "少儿趣配音" , NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(mChannel);
            Notification notification = new Notification.Builder(mActivity)
                    .setChannelId("my_channel_01")
                    .setContentIntent(mPender)
                    .setContentTitle(message.getTitle())
                    .setContentText(message.getContent())
                    .setSmallIcon(R.mipmap.ic_launcher).build();
            notification.when = System.currentTimeMillis();
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            setNotification(mActivity, notification);
            return notification;
        } else if (message == null || mPender == null) {
            return null;
        }
        Notification.Builder builder = new Notification.Builder(mActivity);
        builder.setContentTitle(message.getTitle());
        builder.setContentText(message.getContent());
        builder.setContentIntent(mPender);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker(message.getTitle());
        // Sets the same when, lights and auto-cancel values as the O branch, so both paths give
        // the same behaviour apart from the channel and the ticker text.
        Notification notification = builder.getNotification();
        notification.when = java.lang.System.currentTimeMillis();
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        setNotification(mActivity, notification);
        return notification;
    }

    /**
     * Removes the alarm set by startTiming; it matches because createPendingIntent builds an
     * identical intent with request code 0.
     */
    public static void cancelTiming(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1094, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(createPendingIntent(context));
        }
    }

    public static PendingIntent createPendingIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1095, new Class[]{Context.class}, PendingIntent.class);
        if (result.isSupported) {
            return (PendingIntent) result.result;
        }
        // Targets this receiver with request code 0 and no flags; each call gives a PendingIntent
        // that the system treats as equal, and startTiming and cancelTiming rely on this.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, RemindNotifyReceiver.class), 0);
    }

    private String getCurrentWeekDay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1098, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formatting now to a date and parsing it back moves the calendar to midnight today; on a
        // parse failure it keeps the current time, which gives the same weekday.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(sdf.format(System.currentTimeMillis())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the array starts with Sunday's
        // label. For example, Wednesday gives 4 - 1 = 3, the fourth label.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    public static long getRemindTime(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1099, new Class[]{Context.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // user.uid is read without a check, so a user object must be available.
        User user = ProviderManager.getInstance().getUser();
        String[] weekDays = context.getResources().getStringArray(R.array.childdubbing_week_day);
        // Sets every day in the resource array to enabled, which overwrites any earlier per-day
        // choices. onReceive looks up these flags using the labels from getCurrentWeekDay, so the
        // array entries must be the same strings.
        for (int i = 0; i < weekDays.length; i++) {
            PreferenceHelper.getInstance().setRemindDay(user.uid, weekDays[i], true);
        }
        int mHour = PreferenceHelper.getInstance().getRemindHour(user.uid);
        int mMinute = PreferenceHelper.getInstance().getRemindMinute(user.uid);
        Calendar mCurrentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        mCurrentDate.setTimeInMillis(FZTimeUtils.toMillis(System.currentTimeMillis()));
        // Only the hour and minute are replaced; the date and the seconds come from the base time.
        mCurrentDate.set(Calendar.HOUR_OF_DAY, mHour);
        mCurrentDate.set(Calendar.MINUTE, mMinute);
        // If that time has already passed today, the next day is used. For example, at 21:00 with
        // a 20:30 reminder, the result is 20:30 tomorrow.
        if (mCurrentDate.getTimeInMillis() < System.currentTimeMillis()) {
            mCurrentDate.add(Calendar.DATE, 1);
        }
        return mCurrentDate.getTimeInMillis();
    }

    public static void setNotification(Context mActivity, Notification notification) {
        if (PatchProxy.proxy(new Object[]{mActivity, notification}, null, changeQuickRedirect, true, 1097, new Class[]{Context.class, Notification.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds default sound or vibration flags based on the current ringer mode; in silent mode
        // nothing is added.
        AudioManager audio = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);

        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_VIBRATE:
                // 震动模式
                // 该通知需要振动
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                notification.defaults |= Notification.DEFAULT_SOUND;
                // In normal mode, vibration is added as well unless the user has turned ringer
                // vibration off.
                if (audio.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) != AudioManager.VIBRATE_SETTING_OFF) {
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                }
                break;
        }
    }

    public static void startDefault(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1092, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The interval is 24 * 60 * 60 * 1000 = 86,400,000 ms, so the alarm repeats once a day
        // from the computed start time.
        startTiming(context, getRemindTime(context), 24 * 60 * 60 * 1000L);
    }

    public static void startTiming(Context context, long startTime, long intervalTime) {
        Object[] objArr = {context, new Long(startTime), new Long(intervalTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(objArr, null, redirect, true, 1093, new Class[]{Context.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first keeps at most one alarm for this receiver, because the new one uses the
        // same PendingIntent.
        cancelTiming(context);
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        FZLogger.debug(TAG, "startTiming:" + startTime + ", str == " + fm.format(new Date(startTime)));
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // RTC_WAKEUP fires on wall-clock time and wakes the device; from API 19 on, the system
            // may deliver repeating alarms inexactly.
            am.setRepeating(AlarmManager.RTC_WAKEUP, startTime, intervalTime, createPendingIntent(context));
        }
    }

    @Override
    public void onReceive(Context context, android.content.Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 1091, new Class[]{Context.class, android.content.Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "收到广播...");
        User user = ProviderManager.getInstance().getUser();
        String week = getCurrentWeekDay();
        // Returns without notifying when today's weekday label is not enabled for this user.
        if (!PreferenceHelper.getInstance().getRemindDay(user.uid, week)) {
            FZLogger.debug(TAG, "当前日期不通知，return..");
            return;
        }
        FZLogger.debug(TAG, "准备通知...");
        android.content.Intent intent1 = PendingIntentActivity.createWebIntent(context, ChildConstants.getH5MagicSc(!ChildConstants.IS_RELEASE));
        // CLEAR_TOP reuses an existing instance of the target activity by clearing what sits above
        // it.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so the
        // notification carries the newly built intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT);
        NotifyContent message = new NotifyContent();
        String[] mContent = context.getResources().getStringArray(R.array.childdubbing_magicschool_notify);
        // When the finish flag is set for the user, a fixed title is used; otherwise the title is
        // chosen at random.
        if (PreferenceHelper.getInstance().getRemindFinish(ProviderManager.getInstance().getUser().uid)) {
            message.title = "温故知新，来魔法学院巩固一下获得的技能吧";
            message.message = "";
        } else {
            // nextInt(3) gives 0, 1 or 2, so only the first three array entries are used, and the
            // array needs at least three.
            message.title = mContent[new Random().nextInt(3)];
            message.message = "";
        }
        if (pendingIntent != null) {
            FZLogger.debug(TAG, "执行完毕...");
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(message.getNotifyId(), buildNotification(message, pendingIntent, context));
        }
        FZLogger.debug(TAG, "通知完毕...");
    }
}
