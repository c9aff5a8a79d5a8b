/*
 * Serializable record of one chat message: sender and receiver accounts, id, send time, raw text
 * and type code.
 */
package com.prilavex.child.peiyin.space.message.data;

import java.io.Serializable;

public class ChatMessageRet implements Serializable{
	public String sender_account;//登录用户的im账号
	public String receiver_id;//发送者im账号
	public long msg_id;//消息id
	public long sender_date;//发送时间
	public String msg_content;//消息原文
	public int msg_type;//消息类型
	
	private static final long serialVersionUID = 1L;
}
