/*
 * Serializable record of one chat message: sender account, receiver id, integer type, content
 * text, send time and message id.
 */
package com.prilavex.child.peiyin.activity.space.message.data;

import java.io.Serializable;

public class ChatMessageRet implements Serializable {

	private static final long serialVersionUID = 1L;
	public String sender_account;
	public String receiver_id;
	public int msg_type;
	public String msg_content;
	public long sender_date;
	public long msg_id;
}
