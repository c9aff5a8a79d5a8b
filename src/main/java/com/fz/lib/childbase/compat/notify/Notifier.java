/*
 * Posts Android notifications and keeps per-user notification state, through a shared instance
 * from getInstance. The public context field must hold a Context before setUid, which stores the
 * user id and fetches the NotificationManager. The settings checks read that user's preferences
 * through the same context and uid, and each treats a missing value as enabled. notify posts an
 * INotifyMessage on the "default" channel, and applyRingerMode adds sound and vibration based on
 * the current ringer mode. recordClassNotice, recordNotify and notifyRed store notice text per
 * uid, raise red point counts and send broadcasts.
 */
package com.fz.lib.childbase.compat.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.util.CommonHelper;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.childbase.data.javabean.NotifyContent;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Notifier {
    /**
     * Read by the PatchProxy.proxy guards; when a guard reports isSupported, its result is used in
     * place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Notifier instance = null;
    public static boolean enabled = true;
    /**
     * Assigned by callers rather than by this class; it must be set before setUid and before the
     * settings checks, which read preferences through it.
     */
    public Context context = null;
    /**
     * Current user id; it is -1 until setUid, and while it stays -1 notifyRed accepts every uid.
     */
    public int uid = -1;

    public INotificationHandler handler;

    /**
     * Filled by setUid; notify looks up its own manager from the context it is passed instead.
     */
    public NotificationManager notificationManager = null;

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static Notifier getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27550, new Class[0], Notifier.class);
        if (proxyResult.isSupported) {
            return (Notifier) proxyResult.result;
        } else {
            if (instance == null) {
                synchronized (Notifier.class) {
                    instance = new Notifier();
                }
            }
            return instance;
        }
    }

    public interface INotificationHandler {


    }

    /**
     * Needs context to be set already, since it reads the notification service from it.
     */
    public void setUid(int uid) {
        if (PatchProxy.proxy(new Object[]{new Integer(uid)}, this, changeQuickRedirect, false, 27552, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.uid = uid;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Plays the default notification sound for a message received (silent when the ringer is). */
    public void playMessageReceived(Context context) {
        try {
            android.media.Ringtone ringtone = android.media.RingtoneManager.getRingtone(context,
                    android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION));
            // getRingtone can return null, in which case nothing plays.
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            FZLogger.error("Notifier", "playMessageReceived " + e.getMessage());
        }
    }

    /** Whether system messages are notified; like shouldShowNotify, a missing setting means enabled. */
    public boolean shouldSystemNotify() {
        return PreferenceHelper.getInstance(context).getInt(uid, "key_system_notify", 1) != 0;
    }

    public boolean shouldShowNotify() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27569, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Defaults to 1, so notifications show until the user's stored value is 0.
            return PreferenceHelper.getInstance(context).getInt(uid, "key_shows_notify", 1) != 0;
        }
    }

    /**
     * Posts nothing when msg or pendingIntent is null. It uses the passed context rather than the
     * field, so it works before setUid.
     */
    public void notify(Context context, INotifyMessage msg, PendingIntent pendingIntent) {
        if (PatchProxy.proxy(new Object[]{context, msg, pendingIntent}, this, changeQuickRedirect, false, 27554, new Class[]{Context.class, INotifyMessage.class, PendingIntent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (msg == null || pendingIntent == null) {

            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8.0 and later a notification needs a channel; creating one whose id already
        // exists doesn't fail, so repeating it on each call just ensures "default" exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "default";
            NotificationChannel channel = new NotificationChannel(channelId,
                    "默认通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Posting under an id that is already shown replaces that notification, so messages that
        // share a getNotifyId overwrite each other.
        int notificationId = msg.getNotifyId();
        notificationManager.notify(notificationId, getDefaultNotification(context, msg, pendingIntent));
    }

    private Notification getDefaultNotification(Context context, INotifyMessage msg, PendingIntent pendingIntent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, msg, pendingIntent}, this, changeQuickRedirect, false, 27555, new Class[]{Context.class, INotifyMessage.class, PendingIntent.class}, Notification.class);
        if (proxyResult.isSupported) {
            return (Notification) proxyResult.result;
        }
        // The launcher icon serves as both the large bitmap and the small status-bar icon.
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        // The channel id must match the one notify creates, or Android 8.0 and later won't show
        // the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
        builder.setLargeIcon(b)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(msg.getTitle())
                .setContentText(msg.getContent())
                .setTicker(msg.getTitle())
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Runs after build() because it edits the built Notification's defaults, which start with
        // lights only.
        applyRingerMode(context, notification);
        return notification;
    }

    /**
     * Returns false only when notification or context is null; otherwise it adds flags to defaults
     * by ringer mode and returns true. Vibrate mode adds vibration. Normal mode adds sound, plus
     * vibration unless the ringer vibrate setting is off, giving lights, sound and vibrate. Silent
     * mode adds nothing.
     */
    public final boolean applyRingerMode(Context context, Notification notification) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, notification}, this, changeQuickRedirect, false, 27559, new Class[]{Context.class, Notification.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (notification == null) {
            FZLogger.error("Notifier", "setNotificationAlarm notification == null");
            return false;
        }
        if (context == null) {
            FZLogger.error("Notifier", "setNotificationAlarm context == null");
            return false;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_VIBRATE:  // 振动
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_NORMAL:   // 响铃
                notification.defaults |= Notification.DEFAULT_SOUND;
                if (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) != AudioManager.VIBRATE_SETTING_OFF) {
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                }
                break;
            case AudioManager.RINGER_MODE_SILENT:
        }
        return true;
    }

    /**
     * Appends a class notice to the user's numbered list, updates the latest summary, then
     * broadcasts BROADCAST_NOTIFY_CLAZZ_MESSAGE with an empty bundle; it uses the uid argument,
     * not the field.
     */
    public void recordClassNotice(Context context, NotifyContent content, int uid) {
        if (PatchProxy.proxy(new Object[]{context, content, new Integer(uid)}, this, changeQuickRedirect, false, 27563, new Class[]{Context.class, NotifyContent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String msg = content.message;
        // Number for this notice: 1 when none is stored, then one higher after each call.
        int num = PreferenceHelper.getInstance(context).getInt(uid, "clazz_notice_num", 1);

        // The first notice is kept as is and later ones get "..." appended, so a second notice "B"
        // is stored as "B...".
        String summary = num == 1
                ? msg : CommonHelper.concatTwoStrings(msg, "...");
        PreferenceHelper.getInstance(context).putWithUid(uid, "clazz_latest_notice", summary);

        // Entries are separated by a blank line: after notices "A" and then "B", the whole text is
        // "1、A", a blank line, then "2、B".
        String notice = PreferenceHelper.getInstance(context).getString(uid, "clazz_whole_notice", "");
        String result = CommonHelper.newBuilderOf(notice)
                .append(!TextUtils.isEmpty(notice) ? "\n\n" : "")
                .append(num)
                .append("、").append(msg)
                .toString();
        PreferenceHelper.getInstance(context).putWithUid(uid, "clazz_notice_num", num + 1);
        PreferenceHelper.getInstance(context).putWithUid(uid, "clazz_whole_notice", result);

        Bundle bundle = new Bundle();
        BroadCastReceiverUtil.sendBroadcastWithExtras(context, IBroadCastConstants.BROADCAST_NOTIFY_CLAZZ_MESSAGE, bundle);
    }

    /**
     * Keeps the latest notification of each type for the user: its text under the per-uid
     * preference "notify_latest_<type>" and the time it came in under "notify_latest_time_<type>".
     */
    public void recordNotify(Context context, NotifyContent content, int uid) {
        if (content == null || content.type == null) {
            return;
        }
        // Prefers message and falls back to content when message is null or empty; a null result
        // is stored as the empty string.
        String text = TextUtils.isEmpty(content.message) ? content.content : content.message;
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        helper.putWithUid(uid, "notify_latest_" + content.type, text == null ? "" : text);
        // The time is stored in epoch milliseconds.
        helper.putWithUid(uid, "notify_latest_time_" + content.type, System.currentTimeMillis());
    }

    /**
     * Raises the red point count of the notification's type (system messages count under "xqj",
     * follows under "fans", the others under their own type, as FZRedPointManager keys them) and
     * broadcasts that the unread counts changed. Only the signed-in user's notifications count.
     */
    public void notifyRed(Context context, NotifyContent content, int uid) {
        // While this.uid is still -1 the uid check is skipped, so a notification for any uid
        // counts.
        if (content == null || content.type == null || (this.uid != -1 && this.uid != uid)) {
            return;
        }
        String key;
        if ("system".equals(content.type)) {
            key = "xqj";
        } else if ("follows".equals(content.type)) {
            key = "fans";
        } else {
            key = content.type;
        }
        FZRedPointManager.getInstance().increment(key);
        // Sent after the increment, so receivers read the new count.
        BroadCastReceiverUtil.sendIntent(context, new Intent(IBroadCastConstants.BROADCAST_UPDATE_MSG_UNREAD_NUM));
    }

    /**
     * As with the other settings checks, a missing value for the user means enabled.
     */
    public boolean isCommentNotifyEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27567, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            return PreferenceHelper.getInstance(context).getInt(uid, "key_comment_notify", 1) != 0;
        }
    }
}
