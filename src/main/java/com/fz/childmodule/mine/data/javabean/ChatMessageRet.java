/*
 * Serializable record of one chat message, with its id, sender, receiver, type, content and
 * creation time as public fields, and serialVersionUID fixed at 1.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ChatMessageRet implements Serializable {
    public static final long serialVersionUID = 1;
    public long msg_id; //消息id
    public String sender_account; //消息来源帐号
    public String receiver_id;  //消息发送目标id
    public int msg_type;        //消息类型
    public String msg_content;  //消息内容
    public long sender_date;    //创建时间
}
