/*
 * Sends a ChatMessage through GotyeAPI and records its send state on the message. The constructor
 * builds a Gotye sender from the user's uid and a Gson that ConvertToMessage uses to turn each
 * ChatMessage into a GotyeMessage. setCallBack must be called before sendMessage, because failures
 * go to sendCallback without a null check.
 */
package com.prilavex.child.peiyin.space.message.user;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageStatus;
import com.gotye.api.GotyeUser;
import com.prilavex.child.peiyin.database.message.ChatMessage;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.services.message.ConvertToMessage;
import com.prilavex.child.peiyin.space.message.user.intf.IMsgSend;
import com.prilavex.child.peiyin.space.message.user.intf.ISendCallback;
import com.prilavex.child.peiyin.view.CLog;

/**
 * 发送消息
 */
public class MsgSend implements IMsgSend {
    private static final String TAG = "MsgSend";
    private ISendCallback sendCallback;
    private GotyeUser sender;
    private User user;
    private Gson gson;
    private GotyeAPI gotyeAPI;
    private ConvertToMessage convertToMessage;

    public MsgSend(User user) {
        this.user = user;
        gotyeAPI = GotyeAPI.getInstance();
        sender = new GotyeUser(user.uid + "");
        // Underscore field names and this date pattern shape the JSON that ConvertToMessage
        // builds.
        gson = new GsonBuilder().setFieldNamingPolicy(
                FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        convertToMessage = new ConvertToMessage(gson, user);
    }

    @Override
    public String sendMessage(ChatMessage message) {
        // Stays null when message is null, and that null is returned.
        String longerId = null;
        if (message != null) {
            // When isOnLine() returns 0, nothing is sent; the callback gets false and the
            // message's creation time.
            if(gotyeAPI.isOnLine() == 0){
                sendCallback.onSendCallback(false, message.getCreateTime());
            }else{
                GotyeMessage gtmessage = convertToMessage.getGotyeMessageFromMsg(sender, message);
                int code = gotyeAPI.sendMessage(gtmessage);
                // Only code -1 updates the state. A sent status becomes 0, a failed status becomes
                // 2, and sending or any other status becomes 1.
                if (code == -1) {
                    if (gtmessage.getStatus() == GotyeMessageStatus
                            .GotyeMessageStatusSent) {
                        CLog.d(TAG, "sendMessage success");
                        message.setState(0);
                    } else if (gtmessage.getStatus() == GotyeMessageStatus
                            .GotyeMessageStatusSending) {
                        CLog.d(TAG, "sendMessage doing");
                        message.setState(1);
                    } else if (gtmessage.getStatus() == GotyeMessageStatus
                            .GotyeMessageStatusSendingFailed) {
                        CLog.d(TAG, "sendMessage fail");
                        message.setState(2);
                    } else {
                        CLog.d(TAG, "sendMessage doing");
                        message.setState(1);
                    }

                } else if(code == 2) {
                    sendCallback.onSendCallback(false, message.getCreateTime());
                }
                // Joins uid and database id as text; for example, uid 42 and db id 7 give "427".
                longerId = user.uid + String.valueOf(gtmessage.getDbId());
            }
        }
        return longerId;
    }

    @Override
    public void setCallBack(ISendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }
}
