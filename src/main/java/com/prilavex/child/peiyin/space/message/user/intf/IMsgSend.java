/*
 * Declares a sender that takes a chat message, returns a string, and accepts a send callback.
 */
package com.prilavex.child.peiyin.space.message.user.intf;

import com.prilavex.child.peiyin.database.message.ChatMessage;

public interface IMsgSend {
    String sendMessage(ChatMessage msg);
    void setCallBack(ISendCallback callback);
}
