/*
 * Receives callbacks from the Getui push SDK and forwards them to the listeners held by the
 * FZPushSDK singleton. A pass-through data message is first acknowledged to Getui, then decoded
 * from JSON into a PushBean. When the SDK is enabled, the message is also shown as a local
 * notification, and it is handed to every registered message listener. Notification arrival and
 * click events go straight to notificationListener, the client id is reported through
 * connectListener, and command results for tag setting and feedback are only logged. Every method
 * first offers the call to PatchProxy and returns at once if a redirect handles it.
 */
package com.fz.lib.push.getui;

import android.content.Context;

import com.fz.lib.push.FZPushSDK;
import com.fz.lib.push.data.PushBean;
import com.fz.lib.push.imp.OnConnectListener;
import com.fz.lib.push.imp.OnMessageListener;
import com.fz.lib.push.utils.FZNotificationUtils;
import com.fz.lib.push.utils.PushLog;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GeTuiIntentService extends GTIntentService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        if (PatchProxy.proxy(new Object[]{context, msg}, this, changeQuickRedirect, false, 30513, new Class[]{Context.class, GTNotificationMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // An arrival shown by Getui itself carries no PushBean, so null is passed in its place;
        // nothing happens when no listener is set or msg is null.
        if (FZPushSDK.getInstance().notificationListener != null && msg != null) {
            FZPushSDK.getInstance().notificationListener.onReveiverNotification(
                    msg.getMessageId(),
                    msg.getTitle(),
                    null);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        if (PatchProxy.proxy(new Object[]{context, msg}, this, changeQuickRedirect, false, 30514, new Class[]{Context.class, GTNotificationMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // A click forwards the id, title and content, with null for the last two arguments because
        // this message type has no parsed bean.
        if (FZPushSDK.getInstance().notificationListener != null && msg != null) {
            FZPushSDK.getInstance().notificationListener.onClickNotification(
                    msg.getMessageId(),
                    msg.getTitle(),
                    msg.getContent(),
                    null,
                    null);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        if (PatchProxy.proxy(new Object[]{context, msg}, this, changeQuickRedirect, false, 30510, new Class[]{Context.class, GTTransmitMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        String appid = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
        // Only logs whether the receipt call succeeded; a failed receipt does not stop the message
        // from being processed below.
        PushLog.log("call sendFeedbackMessage = " + (result ? "success" : "failed"));

        PushLog.log("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskId + "\nmessageid = " + messageId + "\npkg = "
                + pkgName + "\ncid = " + clientId);

        // A null payload is only logged, so no listener hears about this message.
        if (payload == null) {
            PushLog.logError("receiver payload = null");
        } else {
            // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
            String pushMessage = new String(payload);
            PushLog.log("receiver message is = " + pushMessage);
            // Gson maps JSON keys onto PushBean's public fields by name; malformed JSON throws out
            // of this callback before any listener runs.
            PushBean pushBean = new Gson().fromJson(pushMessage, PushBean.class);
            // A local notification is shown and notificationListener is told only when parsing
            // produced a bean and the SDK reports itself enabled.
            if (pushBean != null) {
                if (FZPushSDK.getInstance().isEnabled()) {
                    FZNotificationUtils.showNotification(context, taskId, messageId, pushBean);
                    if (FZPushSDK.getInstance().notificationListener != null) {
                        FZPushSDK.getInstance().notificationListener.onReveiverNotification(
                                messageId,
                                pushBean.title,
                                pushBean);
                    }
                }
            }
            // Message listeners run regardless of the enabled flag and may receive a null bean, so
            // they also get the raw JSON string.
            if (FZPushSDK.getInstance().messageListeners != null) {
                for (OnMessageListener listener : FZPushSDK.getInstance().messageListeners) {
                    listener.onMessage(FZPushSDK.getInstance().getPlatform(), messageId, pushMessage, pushBean);
                }
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        if (PatchProxy.proxy(new Object[]{context, clientid}, this, changeQuickRedirect, false, 30509, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        PushLog.log("个推初始化成功" + "clientid = " + clientid);
        // The Getui client id is reported as the connection result, together with the platform
        // FZPushSDK currently reports.
        OnConnectListener connectListener = FZPushSDK.getInstance().connectListener;
        if (connectListener != null) {
            connectListener.onConnected(FZPushSDK.getInstance().getPlatform(), clientid);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // The boolean is boxed as a Byte holding 1 or 0 for the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{context, new Byte(online ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30511, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PushLog.log("onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        if (PatchProxy.proxy(new Object[]{context, cmdMessage}, this, changeQuickRedirect, false, 30512, new Class[]{Context.class, GTCmdMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        PushLog.log("onReceiveCommandResult -> " + cmdMessage);

        // The action code decides which subclass cmdMessage is cast to; any other action is only
        // logged above.
        int action = cmdMessage.getAction();

        // 10009: set tag result, 10006: third-party feedback
        if (action == 10009) {
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(pid)}, this, changeQuickRedirect, false, 30508, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PushLog.log("onReceiveServicePid -> " + pid);
    }

    /**
     * Turns the tag-setting result code into a log message; a code outside the listed cases keeps
     * the default unknown-failure text.
     */
    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        if (PatchProxy.proxy(new Object[]{setTagCmdMsg}, this, changeQuickRedirect, false, 30515, new Class[]{SetTagCmdMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // Integer.valueOf needs code to be a decimal string; null or non-numeric input throws
        // NumberFormatException out of this method.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;
            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;
            case 20003:
                text = "设置标签失败, 标签重复";
                break;
            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;
            case 20006:
                text = "设置标签失败, tag 为空";
                break;
            case 20008:
                text = "还未登陆成功";
                break;
            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                text = "已存 tag 超过限制";

                break;
            default:
                break;
        }

        PushLog.log("settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Only logs the fields of a feedback result; nothing is forwarded to listeners.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        if (PatchProxy.proxy(new Object[]{feedbackCmdMsg}, this, changeQuickRedirect, false, 30516, new Class[]{FeedbackCmdMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        String appid = feedbackCmdMsg.getAppid();
        String taskId = feedbackCmdMsg.getTaskId();
        String actionId = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        PushLog.log("onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskId + "\nactionid = " + actionId + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

}
