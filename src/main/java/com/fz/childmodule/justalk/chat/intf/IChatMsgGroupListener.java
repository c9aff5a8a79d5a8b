package com.fz.childmodule.justalk.chat.intf;

import com.fz.childmodule.justalk.chat.database.msg.MessageGroupDb;

//监听群消息接收、状态变化
public interface IChatMsgGroupListener {

    /**
     * 消息接收
     * @param done 成功
     * @param messageDbList 群消息
     * @param who 来自谁的消息
     */
    void onGroupMsgReceived(boolean done, MessageGroupDb messageDbList, int who);

    /**
     * 消息推送
     * @param done 成功
     * @param messageDbList 群消息
     * @param who 来自谁的消息
     */
    void onGroupMsgSent(boolean done, MessageGroupDb messageDbList, int who);

    /** A message was added to a conversation; isNew when the conversation was just created. */
    void onGroupMessageAdded(boolean isNew, MessageGroupDb messageGroupDb, int who);

    /** A conversation changed (its last message or state); isNew when it was just created. */
    void onGroupChanged(boolean isNew, MessageGroupDb messageGroupDb, int who);
}
