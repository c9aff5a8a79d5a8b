package com.fz.childmodule.justalk.chat.intf;

import com.fz.childmodule.justalk.chat.database.msg.MessageDb;

//监听单聊消息接收
public interface IChatMsgReceiveListener {

    /**
     * 消息接收
     * @param messageDb 消息
     */
    void onMsgReceived(MessageDb messageDb);


}
