package com.fz.childmodule.mine.im.rongyun;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.im.common.ResultCallback;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.childmodule.mine.im.data.javabean.MessageStatus;
import com.fz.childmodule.mine.im.data.javaimpl.InterfaceIm;
import com.fz.childmodule.mine.im.data.javaimpl.InterfaceImLocal;
import com.fz.childmodule.mine.utils.notify.MineNotifyManager;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.childbase.compat.notify.Notifier;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import io.rong.message.CommandNotificationMessage;

/**
 * Rong Cloud implementation of the mine module's IM interfaces; it connects with a server token
 * and routes incoming messages to notifications, red points and the new-window flag.
 */
public class RongIm implements InterfaceIm, InterfaceImLocal {

    /**
     * Shared across all instances; counts messages received while the backlog is 100 or more, so
     * only every 20th of them raises a receive notification.
     */
    public static int messageCount = 0;

    /**
     * Robust hot-patch hook; when a patch is installed, each guarded method hands its call to the
     * patch and returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    public RongIm() {
    }

    /**
     * Connects only in the main process, or when the process name can't be read, so that other
     * processes of the app open no second connection. An empty or null token does nothing.
     */
    public void connect(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 18262, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The token itself is masked in the log.
        CommonHelper.logInfoConcat("服务器返回的rongToken  == ", "***", "RongIm");
        // Falls back to the application context when none was set, so the callbacks below never
        // see a null context.
        if (context == null) {
            context = MineProviderManager.getInstance().getApplication().getApplicationContext();
        }
        String processName = Utils.getProcessName(context);
        if (context.getApplicationInfo().packageName.equals(processName) || TextUtils.isEmpty(processName)) {
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    if (PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 18310, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug("RongIm", "连接融云成功, onSuccess==" + userId);
                    // The receive listener is set only after a successful connect; each later
                    // successful connect replaces it.
                    RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {

                        @Override
                        public boolean onReceived(Message message, int left) {
                            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{message, new Integer(left)}, this, changeQuickRedirect, false, 18312, new Class[]{Message.class, Integer.TYPE}, Boolean.TYPE);
                            if (patchProxyResult.isSupported) {
                                return (boolean) patchProxyResult.result;
                            }
                            FZLogger.debug("RongIm", "收到融云消息 i == " + left);
                            FZLogger.debugWithTag("RongIm", new Gson().toJson(message));
                            // left is the count of messages still to arrive; sound is enabled
                            // only when fewer than 3 remain, so a large backlog does not ring once
                            // per message.
                            Notifier.enabled = left < 3;
                            if (message == null) {
                                return false;
                            }
                            // Command notifications go straight to group or system notices and
                            // skip the private-message counting below; other conversation types
                            // are ignored.
                            if (message.getContent() instanceof CommandNotificationMessage) {
                                switch (message.getConversationType()) {
                                    case GROUP:
                                        MineNotifyManager.notifyGroupMsg(context, Convetor.toNotifyContent(message));
                                        break;
                                    case SYSTEM:
                                        // A failed system notice is only logged, so one bad
                                        // payload does not break the receive callback.
                                        try {
                                            MineNotifyManager.notifySystemMsg(context, Convetor.toNotifyContent(message));
                                        } catch (Exception e) {
                                            FZLogger.info(FZLogger.loganTag("RongIm"), "报错message:" + message);
                                            FZLogger.info(FZLogger.loganTag("RongIm"), "报错catch" + e.toString());
                                        }
                                        break;
                                }
                            } else {
                                boolean isAppOnTop = Utils.isAppOnTop(ChildConstants.PACKAGENAME, context);
                                ImMessage imMessage = Convetor.toImMessage(message);
                                if (imMessage != null) {
                                    // The new-window flag is set only when withUsers names the
                                    // current uid, or is "ALL" in any letter case. The match is a
                                    // substring test, so uid 12 also matches "123".
                                    if (!TextUtils.isEmpty(imMessage.msgContent.withUsers)) {
                                        User user = MineProviderManager.getInstance().getUser();
                                        if (user != null && (imMessage.msgContent.withUsers.contains(String.valueOf(user.uid)) || "ALL".equalsIgnoreCase(imMessage.msgContent.withUsers))) {
                                            ModuleMineSp.getInstance(context).setHasNewWindow(imMessage.targetId, 1);
                                            // The sound plays only in the foreground; in the
                                            // background the push notification below stands in for
                                            // it.
                                            if (isAppOnTop) {
                                                Notifier.getInstance().playMessageReceived(context);
                                            }
                                        }
                                    }
                                    FZLogger.debug("RongIm", "添加未读私信数");
                                    FZRedPointManager.getInstance().addRedPoint("private_msg");
                                    // Example: with i = 150, messageCount counts up and notifies
                                    // on the 20th, 40th and later messages, then resets to 0. The
                                    // counter is never reset when i drops below 100.
                                    if (left < 100) {
                                        MineNotifyManager.notifyReceiveMsg(context, imMessage);
                                    } else {
                                        //大于等于100条消息时每20条提示一次
                                        messageCount++;
                                        if (messageCount == 20) {
                                            messageCount = 0;
                                            MineNotifyManager.notifyReceiveMsg(context, imMessage);
                                        }
                                    }
                                    // Type 2 messages never raise a push notification.
                                    if (!isAppOnTop && imMessage.imType != 2) {
                                        MineNotifyManager.notifyPushMessage(context, Convetor.toImConversation(imMessage), imMessage.imType);
                                    }
                                }
                            }

                            // Returns false for every message the listener handles.
                            return false;
                        }
                    });
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                    if (PatchProxy.proxy(new Object[]{connectionErrorCode}, this, changeQuickRedirect, false, 18311, new Class[]{RongIMClient.ConnectionErrorCode.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error("RongIm", "Token 错误: " + connectionErrorCode.getValue() + " : " + connectionErrorCode.name());
                    // In release builds only, a bad token or a login on another device marks the
                    // state as logged out. The relogin dialog is shown only if the app is in front
                    // and no login screen is already on top.
                    if (ChildConstants.IS_RELEASE) {
                        //Token错误或在其他设备登录时提示重新登录
                        if (connectionErrorCode == RongIMClient.ConnectionErrorCode.RC_CONN_OTHER_DEVICE_LOGIN || connectionErrorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                            ModuleMineSp.getInstance(context).setLogoutState(1);//在其他设备登录
                            boolean isAppOnTop = Utils.isAppOnTop(ChildConstants.PACKAGENAME, context);
                            boolean isCodeLoginTop = Utils.isTopActivity("CodeLoginActivity", context);
                            boolean isLoginTop = Utils.isTopActivity("LoginActivity", context);
                            if (isAppOnTop && !isCodeLoginTop && !isLoginTop) {
                                MineProviderManager.getInstance().mLoginProvider.showLoginDialog("认证信息过期，请重新登陆.");
                            }
                        }
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                }
            });
        }
    }

    /**
     * A null message does nothing, and the callback is then never called. The callback gets the
     * converted sent message on success, or the Rong error code on failure.
     */
    public void sendMessage(ImMessage message, @NonNull final ResultCallback<ImMessage> callback) {
        if (PatchProxy.proxy(new Object[]{message, callback}, this, changeQuickRedirect, false, 18265, new Class[]{ImMessage.class, ResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message != null) {
            Message rcMessage = Convetor.toRcMessage(message);

            FZLogger.debugWithTag("RongIm", new Gson().toJson(rcMessage));

            // The two push fields are sent empty. Progress, cancel and attach events are ignored.
            RongIMClient.getInstance().sendMessage(rcMessage, "", "", new IRongCallback.ISendMediaMessageCallback() {

                @Override
                public void onProgress(Message message, int progress) {

                }

                @Override
                public void onSuccess(Message message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18316, new Class[]{Message.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    callback.onSuccess(Convetor.toImMessage(message));
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode e) {
                    if (PatchProxy.proxy(new Object[]{message, e}, this, changeQuickRedirect, false, 18317, new Class[]{Message.class, RongIMClient.ErrorCode.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error("RongIm", "sendMsg发送失败: " + e.getValue() + e.getMessage());
                    callback.onError(e.getValue());
                }

                @Override
                public void onCanceled(Message message) {

                }

                @Override
                public void onAttached(Message message) {

                }
            });
        }

    }

    @Override
    public void getChatMessages(int imType, String targetId, int lastMsgId, int count, ResultCallback callback) {
        RongIMClient.getInstance().getHistoryMessages(Convetor.toConversationType(imType), targetId, lastMsgId, count, new RongIm$5(this, callback));
    }

    @Override
    public void saveDraft(int imType, String targetId, String content) {
        RongIMClient.getInstance().saveTextMessageDraft(Convetor.toConversationType(imType), targetId, content, new RongIm$15(this, null));
    }

    @Override
    public void getDraft(int imType, String targetId, ResultCallback callback) {
        RongIMClient.getInstance().getTextMessageDraft(Convetor.toConversationType(imType), targetId, new RongIm$16(this, callback));
    }

    @Override
    public void clearUnreadStatus(int imType, String targetId, ResultCallback callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Convetor.toConversationType(imType), targetId, new RongIm$10(this, callback));
    }

    @Override
    public void setMessageReceivedStatus(int msgId, MessageStatus status) {
        RongIMClient.getInstance().setMessageReceivedStatus(msgId, new Message.ReceivedStatus(status != null && status.isListened), new RongIm$17(this));
    }
}
