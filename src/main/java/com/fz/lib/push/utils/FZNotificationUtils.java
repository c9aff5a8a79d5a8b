/*
 * Builds and posts the notification for an incoming push. showNotification wraps a
 * FilterPushLibActivity intent in a PendingIntent. buildNotification turns the title, content and
 * that PendingIntent into a Notification with the launcher icon, lights and auto-cancel. setRing
 * then adds sound and vibration defaults to match the device ringer mode. One time-derived number
 * serves as both the PendingIntent request code and the notification id, so pushes posted at
 * different milliseconds stay separate notifications within the 27-bit wrap.
 */
package com.fz.lib.push.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;

import androidx.core.app.NotificationCompat;

import com.fz.lib.push.R;
import com.fz.lib.push.data.PushBean;
import com.fz.lib.push.receiver.FilterPushLibActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZNotificationUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int notificationFlags = 0;

    public static Notification buildNotification(Context context, String title,
                                                 String content, PendingIntent pendingIntent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, content, pendingIntent}, null, changeQuickRedirect, true, 30534, new Class[]{Context.class, String.class, String.class, PendingIntent.class}, Notification.class);
        if (result.isSupported) {
            return (Notification) result.result;
        }
        // Without a click target no notification is built. Callers get null, and showNotification
        // then posts nothing.
        if (pendingIntent == null) {
            return null;
        }
        // The channel id must name a channel registered with the NotificationManager, or the
        // notification is not shown on Android 8 and later.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "child_qupeiyin_id");
        //启动意图为点击后启动
        mBuilder.setContentTitle(title).setContentText(content).setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))

                .setSmallIcon(R.mipmap.ic_launcher).setTicker(title);
        Notification mNotif = mBuilder.getNotification();
        mNotif.when = System.currentTimeMillis();

        // The defaults are OR-ed so that setRing can add sound and vibration bits later without
        // clearing the light bit.
        mNotif.defaults |= Notification.DEFAULT_LIGHTS;

        // Auto-cancel removes the notification from the shade once it is tapped.
        mNotif.flags |= Notification.FLAG_AUTO_CANCEL;
        setRing(context, mNotif);
        return mNotif;
    }

    private static void setRing(Context context, Notification mNotif) {
        if (PatchProxy.proxy(new Object[]{context, mNotif}, null, changeQuickRedirect, true, 30535, new Class[]{Context.class, Notification.class}, Void.TYPE).isSupported) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Silent mode adds neither sound nor vibration, and vibrate mode adds only vibration.
        // Normal mode adds sound, plus vibration unless the ringer vibrate setting is off. Any
        // other mode leaves the defaults unchanged.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:  // 静音
                break;
            case AudioManager.RINGER_MODE_VIBRATE:  // 震动
                mNotif.defaults |= Notification.DEFAULT_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_NORMAL:  // 铃声
                mNotif.defaults |= Notification.DEFAULT_SOUND;
                if (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) != AudioManager.VIBRATE_SETTING_OFF) {
                    mNotif.defaults |= Notification.DEFAULT_VIBRATE;
                }
                break;
        }
    }

    /**
     * Posts the push as a notification; tapping it opens FilterPushLibActivity with the push and
     * its ids.
     */
    public static void showNotification(Context context, String taskId, String messageId, PushBean pushBean) {
        // The push and both ids travel as extras, so the activity can report the open and notify
        // the listener when the notification is tapped.
        Intent intent = FilterPushLibActivity.newIntent(context, pushBean, messageId, taskId);
        // The context may not be an activity, and starting an activity from outside one requires a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Masking with 0x7FFFFFF keeps the low 27 bits, which gives a non-negative value below
        // 134217728. For example, a time of 134217729 ms gives 1, so values repeat about every 37
        // hours.
        int requestCode = (int) (System.currentTimeMillis() & 0x7FFFFFF);
        // A distinct request code keeps each push's PendingIntent separate. Otherwise
        // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // pushBean must not be null, because its title and content become the notification text.
        Notification notification = buildNotification(context, pushBean.title, pushBean.content, pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Because requestCode doubles as the notification id, a later push replaces this
        // notification only if its code collides.
        if (notification != null && manager != null) {
            manager.notify(requestCode, notification);
        }
    }
}
