package com.fz.childmodule.justalk.chat.intf;

import com.fz.childmodule.justalk.chat.database.msg.MessageDb;

//监听单聊消息接收、状态变化
public interface IChatMsgListener extends IChatMsgReceiveListener {

    /**
     * 消息推送
     * @param messageDb 消息
     */

    void onMsgSent(MessageDb messageDb);




    /**
     * 消息进度
     * @param messageDb 消息
     */
    void onMsgProgress(MessageDb messageDb,int percent);

    /**
     * 连接状态的监听
     * @param isConnected 是否已经连接
     */
    void onConnectionChanged(boolean isConnected);


    /**
     * 消息状态的监听
     * @param messageDb 消息
     */
    void onMsgStateChanged(MessageDb messageDb);

    /** A message could not be sent. */
    void onMsgSendFail(MessageDb messageDb);

    /** A message reached the peer. */
    void onMsgSendSuccess(MessageDb messageDb);

    /** A call with the peer ended; isCaller when this side started it. */
    void onCallEnd(boolean isCaller);
}
