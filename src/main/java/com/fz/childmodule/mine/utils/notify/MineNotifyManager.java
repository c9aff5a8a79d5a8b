/*
 * Turns incoming group messages, private messages, system notices and push payloads into app
 * broadcasts, status-bar notifications, red-dot records and analytics events. Each public static
 * method first offers its call to the Robust PatchProxy with its own method number, and runs its
 * own body only when no patch claims it. notifySystemMsg runs a chain of early returns, keyed on
 * notice type, the user's school identity and per-user or Notifier switches, before anything is
 * recorded. The three-argument notifyPushMessage only delegates to the four-argument one with
 * backToMain false, and the four-argument one and notifySystemMsg both finish by tracking a
 * "receive_push" event with any exception swallowed.
 */
package com.fz.childmodule.mine.utils.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.im.ImConversation;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.childmodule.mine.im.ui.PrivateMsgActivity;
import com.fz.lib.childbase.compat.notify.INotifyMessage;
import com.fz.lib.childbase.compat.notify.Notifier;
import com.fz.lib.childbase.data.event.FZEventRefreshClass;
import com.fz.lib.childbase.data.event.FZEventRefreshTask;
import com.fz.lib.childbase.data.javabean.NotifyContent;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc: 移动通知管理类
 */
@Keep
public final class MineNotifyManager {
    public static final String TAG = MineNotifyManager.class.getSimpleName();
    /**
     * Per-user preference key read by isFansPushOpen; the group switch in isClassPushOpen uses an
     * inline key instead.
     */
    public static final String KEY_FOLLOW_NOTIFY = "key_follow_notify";
    /**
     * Robust redirect slot shared by every method here; while it holds no patch, PatchProxy
     * reports unsupported and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 通知群消息
     */
    public static void notifyGroupMsg(final Context context, final NotifyContent content) {
        // Builds a group ImMessage from the pushed content, broadcasts it so open group screens
        // can show it, then posts a status-bar notification that opens the main activity.
        if (PatchProxy.proxy(new Object[]{context, content}, null, changeQuickRedirect, true, 20444, new Class[]{Context.class, NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }

        ImMessage message = new ImMessage();
        message.msgContent.content = content.message;
        message.msgContent.type = 6;
        message.targetId = String.valueOf(content.tyid);
        BroadCastReceiverUtil.sendBroadcastWithExtra(context, "com.prilavex.child.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW", "chat_message_key", message);

        // Adapter over the captured NotifyContent so Notifier can read the title and content; it
        // reads the fields at call time rather than copying them.
        INotifyMessage iNotifyMessage = new INotifyMessage() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getTitle() {
                return content.title;
            }

            @Override
            public String getContent() {
                return content.content;
            }

            @Override
            public int getNotifyId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20448, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                Random random = new Random(100L);
                return random.nextInt();
            }
        };
        Intent intent = FZProviderManager.getInstance().mGlobalProvider.getMainActivityIntent(2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every group notification reuses one
        // matching PendingIntent, so a newer call replaces the extras of earlier ones.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notifier.getInstance().notify(context, iNotifyMessage, pending);
    }

    /**
     * 收到推送消息，展示通知
     */
    public static void notifyPushMessage(Context context, INotifyMessage
            iNotifyMessage, int type) {
        if (PatchProxy.proxy(new Object[]{context, iNotifyMessage, type}, null,
                changeQuickRedirect, true, 20441, new Class[]{Context.class,
                        INotifyMessage.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        notifyPushMessage(context, iNotifyMessage, type, false);
    }

    /**
     * 收到私信，发送广播
     */
    public static void notifyReceiveMsg(Context context, ImMessage message) {
        // Only broadcasts: it posts no notification itself. A null message is ignored before
        // logging.
        if (PatchProxy.proxy(new Object[]{context, message}, null, changeQuickRedirect, true,
                20443, new Class[]{Context.class, ImMessage.class}, Void.TYPE).isSupported) {
            return;
        }

        if (message == null) {
            return;
        }

        FZLogger.debug(TAG, new StringBuilder("发送广播，收到").append(message
                .getTargetId()).append("的私信").toString());

        // imType 1 goes to the user-message action and 2 to the group-message action; any other
        // value sends neither, but the unread-count broadcast below still fires.
        switch (message.imType) {
            case 1:
                BroadCastReceiverUtil.sendBroadcastWithExtra(context, "com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW",
                        "chat_message_key", message);
                break;
            case 2:
                BroadCastReceiverUtil.sendBroadcastWithExtra(context, "com.prilavex.child.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW",
                        "chat_message_key", message);
                break;
        }
        BroadCastReceiverUtil.sendIntent(context, new Intent(IBroadCastConstants
                .BROADCAST_UPDATE_MSG_UNREAD_NUM));
    }

    /**
     * 处理系统消息
     */
    public static void notifySystemMsg(Context context, NotifyContent notifyContent) {
        // The filters run in order, and each return skips recording, red dots and tracking. For
        // example, a "comments" notice while shouldShowNotify is false returns before
        // recordNotify.
        if (PatchProxy.proxy(new Object[]{context, notifyContent}, null, changeQuickRedirect, true, 20445, new Class[]{Context.class, NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }

        if (notifyContent == null) {
            return;
        }

        User user = MineProviderManager.getInstance().getUser();
        //老师端，不展示，班级卡片或弹窗
        if (notifyContent.type.equals("chat_work")) {
            if (user.school_identity == 1) {
                return;
            }
            if (!isClassPushOpen(context, user.uid)) {
                return;
            }
        }

        //老师端-机构端 课列表刷新
        if (notifyContent.type.equals("addGroupMember")) {
            // "addGroupMember" only triggers a list refresh broadcast and returns, so it is never
            // recorded or tracked.
            Intent intent = new Intent(IBroadCastConstants.ACTION_INS_ADD_SUCCESS);
            context.sendBroadcast(intent);
            return;
        }

        //老师端，不展示老师入群消息
        if (notifyContent.type.equals("chat_out") && user.school_identity == 1) {
            return;
        }

        //关注提示关闭，不送通知
        if ("follows".equals(notifyContent.type) && !isFansPushOpen
                (context, user.uid)) {
            return;
        }

        // The three global switches are read once; "group" depends on the comment switch, "system"
        // on the system switch, and both "show" and "comments" on the show switch.
        Notifier notifier = Notifier.getInstance();
        boolean commentNotify = notifier.isCommentNotifyEnabled();
        boolean showNotify = notifier.shouldShowNotify();
        boolean systemNotify = notifier.shouldSystemNotify();

        //提示未开
        if ((notifyContent.type.equals("group") && !commentNotify)) {
            return;
        }
        if (notifyContent.type.equals("system") && !systemNotify) {
            return;
        }
        if (notifyContent.type.equals("show") && !showNotify) {
            return;
        }
        if (notifyContent.type.equals("comments") && !showNotify) {
            return;
        }

        // Runs for every notice that passed the filters, before the red-dot or refresh branch.
        Notifier.getInstance().recordNotify(context, notifyContent, user.uid);

        // "group_system" and "chat_out" skip the red dot and instead post class and task refresh
        // events; only "chat_out" is also kept as a class notice.
        if (!"group_system".equals(notifyContent.type) && !"chat_out".equals(notifyContent.type)) {
            Notifier.getInstance().notifyRed(context, notifyContent, user.uid);
        } else {
            EventBus.getDefault().post(new FZEventRefreshClass());
            EventBus.getDefault().post(new FZEventRefreshTask());

            if ("chat_out".equals(notifyContent.type)) {
                Notifier.getInstance().recordClassNotice(context, notifyContent, user.uid);
            }
        }

        // Tracking errors are caught and dropped so they cannot undo or interrupt the work already
        // done.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("msg_Type", "" + notifyContent.type);
            map.put("Receive_Time", "" + FZUtils.formatDateWithPattern(System.currentTimeMillis(), "HH:mm"));
            map.put("msg_title", "" + notifyContent.title);
            map.put("msg_id", "" + notifyContent.tyid);
            MineProviderManager.getInstance().mTrackProvider.track("receive_push", map);
        } catch (Exception e) {
        }
    }

    /**
     * 是否接受关注推送
     */
    public static boolean isFansPushOpen(Context context, int uid) {
        // Returns the per-user follow switch; the stored int defaults to 1, so the push is on
        // until a value other than 1 is saved (a stored 0 gives false).
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uid}, null, changeQuickRedirect, true,
                20446, new Class[]{Context.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return PreferenceHelper.getInstance(context).getInt(uid, KEY_FOLLOW_NOTIFY, 1) == 1;
    }

    /**
     * Same rule as isFansPushOpen for the class or group switch: default 1 means on, any other
     * stored value means off.
     */
    public static boolean isClassPushOpen(Context context, int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uid}, null, changeQuickRedirect, true,
                        20447, new Class[]{Context.class, int.class},
                        Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return PreferenceHelper.getInstance(context).getInt(uid, "key_group_notify", 1) == 1;
        }
    }

    /**
     * 通知推送消息
     */
    public static void notifyPushMessage(Context context, INotifyMessage iNotifyMessage, int
            messageType, boolean backToMain) {
        // backToMain travels to the patch proxy as a Byte 1 or 0, as Robust passes primitives
        // boxed in its argument array.
        if (PatchProxy.proxy(new Object[]{context, iNotifyMessage, messageType, new Byte(backToMain ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 20442, new Class[]{Context.class, INotifyMessage.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (iNotifyMessage == null) {
            return;
        }

        FZLogger.debug(TAG, new StringBuilder("notifyPushMessage .. content == ")
                .append(iNotifyMessage.getContent()).toString());
        switch (messageType) {
            // Only type 1 builds a notification; other types just update the unread count and get
            // tracked.
            case 1:
                //私信
                ImConversation imGroupConversation = (ImConversation) iNotifyMessage;
                // Normalises the id to carry a single "cd_" prefix: "123" becomes "cd_123", while
                // "cd_123" stays as is. This changes the caller's object.
                if (!imGroupConversation.id.startsWith("cd_")) {
                    imGroupConversation.id = "cd_" + imGroupConversation.id;
                }
                Intent intent = PrivateMsgActivity.createIntentBackToMain(context,
                        (ImConversation) iNotifyMessage, true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // As in notifyGroupMsg, request code 0 with FLAG_UPDATE_CURRENT makes
                // private-message notifications share one PendingIntent whose extras the latest
                // call replaces.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                Notifier.getInstance().notify(context, iNotifyMessage, pendingIntent);
                break;
        }

        // Sent for every non-null message whatever its type, so unread badges refresh even when no
        // notification was shown.
        Intent intent = new Intent(IBroadCastConstants.BROADCAST_UPDATE_MSG_UNREAD_NUM);
        BroadCastReceiverUtil.sendIntent(context, intent);

        try { //统计推送消息
            HashMap<String, Object> map = new HashMap<>();
            // msg_Type here is the numeric message type, while notifySystemMsg sends the notice
            // type string under the same key.
            map.put("msg_Type", "" + messageType);
            map.put("Receive_Time", "" + FZUtils.formatDateWithPattern(System.currentTimeMillis(), "HH:mm"));
            map.put("msg_title", "" + iNotifyMessage.getTitle());
            map.put("msg_id", "" + iNotifyMessage.getNotifyId());
            MineProviderManager.getInstance().mTrackProvider.track("receive_push", map);
        } catch (Exception e) {
        }
    }
}
