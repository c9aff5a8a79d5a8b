/*
 * Presenter for a one-to-one chat that adds a per-user send permission on top of the shared
 * ImPresenter flow. The constructor starts an isAlive request whose result sets pushEnabled. Until
 * that result arrives sending is allowed; after it, sendMessage and uploadImage either delegate to
 * the base class or reject the message. onInit loads stored messages and fills in avatar frames,
 * drafts are read from and written to the local store, and broadcasts are forwarded to the
 * handler. onInit and every broadcast clear the conversation's unread status.
 */
package com.fz.childmodule.mine.im.ui.persenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.im.IConversation;
import com.fz.childmodule.mine.im.common.ImManager;
import com.fz.childmodule.mine.im.common.ResultCallback;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.childmodule.mine.im.data.javabean.PrivateMsg;
import com.fz.childmodule.mine.im.data.javaimpl.IImView;
import com.fz.childmodule.mine.im.data.javaimpl.IMessage;
import com.fz.childmodule.mine.im.ui.base.ImPresenter;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;

import java.util.List;

public class ImPrivatePresenter extends ImPresenter {
    // Whether the other user accepts private messages; updated from the server
    public boolean pushEnabled;
    public MineModel mineModel;

    public ImPrivatePresenter(Activity activity, IImView view, IConversation conversation) {
        super(activity, view, conversation);
        // Starts true so messages can be sent before the isAlive response arrives; only a
        // successful response changes it.
        pushEnabled = true;
        mineModel = new MineModel();
        // The request's subscription goes into the inherited mSubscriptions list.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mineModel.isAlive(this.conversation.getUid()), new ImPrivatePresenter$1(this)));
    }

    @Override
    public void onInit() {
        // Despite its name, releaseResources here only clears the unread status.
        releaseResources();
        ImManager.localIm.getChatMessages(1, conversation.getId(), (int) lastMsgId, 20, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                List<ImMessage> messages = (List<ImMessage>) object;
                addMessages(messages);
                User user = MineProviderManager.getInstance().getUser();
                String avatarFrame = user.avatar_frame;
                if (!Utils.isListEmpty(messages)) {
                    // Own messages get the current user's frame; the other side's messages
                    // all take the frame of the newest message sent by the other side
                    boolean isCommon = true;
                    String bottomFrame = null;
                    // Walks from the last element back. For [A other f1, B self, C other f3], C
                    // sets bottomFrame to f3 and keeps its own frame, B gets the user's frame, and
                    // A is rewritten to f3.
                    for (int i = messages.size() - 1;i>=0;i--){
                        ImMessage message = messages.get(i);
                        if (message.userId == user.uid) {
                            message.msgContent.senderAvatarFrame = avatarFrame;
                        } else if (isCommon) {
                            bottomFrame = message.msgContent.senderAvatarFrame;
                            isCommon = false;
                        } else {
                            message.msgContent.senderAvatarFrame = bottomFrame;
                        }
                    }
                }
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    /** Shows the conversation's saved draft in the input (ImPrivatePresenter$3 hands it to the view). */
    public void loadDraft() {
        ImManager.localIm.getDraft(1, conversation.getId(), new ImPrivatePresenter$3(this));
    }

    @Override
    public void saveDraft(String content) {
        // Writes with the same arguments that loadDraft reads with.
        ImManager.localIm.saveDraft(1, conversation.getId(), content);
    }

    @Override
    public void showPicturePreview(IMessage message) {
        super.showPicturePreview(message);
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public ImMessage createMessage() {
        return new PrivateMsg();
    }

    @Override
    public void sendMessage(ImMessage message) {
        // Checked at send time, so a message typed before the isAlive response arrives still goes
        // out.
        if (pushEnabled) {
            super.sendMessage(message);
        } else {
            // The rejected message gets status 2 and the input is cleared, but it is never passed
            // to the base class, so it is not sent.
            message.status = 2;
            view.clearInput();
            view.showToast("根据该用户设置，你不能私信ta");
        }
    }

    @Override
    public void resendMessage(IMessage message) {
        super.resendMessage(message);
    }

    @Override
    public void uploadImage(ImMessage message) {
        if (pushEnabled) {
            super.uploadImage(message);
        } else {
            // Applies the same rejection as sendMessage before any image upload starts.
            message.status = 2;
            view.clearInput();
            view.showToast("根据该用户设置，你不能私信ta");
        }
    }

    @Override
    public void onBroadcast(Context ctx, Intent intent) {
        String action = intent.getAction();
        // Both actions carry the message under chat_message_key; only the what code (1 or 3) tells
        // the handler which action it came from. Any other action skips straight to the
        // unread-status clear.
        switch (action) {
            case "com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW": {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = intent.getSerializableExtra("chat_message_key");
                handler.sendMessage(msg);
                break;
            }
            case "com.prilavex.child.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW": {
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = intent.getSerializableExtra("chat_message_key");
                handler.sendMessage(msg);
                break;
            }
        }
        // Runs for every action, including unmatched ones, so the unread status stays cleared
        // while the chat is open.
        releaseResources();
    }

    @Override
    public void releaseResources() {
        FZLogger.debug("ImPrivatePresenter", "clearUnreadStatus，清除未读消息");
        // With a null callback, the result of the clear is not reported back.
        ImManager.localIm.clearUnreadStatus(1, conversation.getId(), null);
    }

}
