/*
 * Serializable content of a chat message: sender and receiver avatars and names, a type code, a
 * duration string, a file key and text.
 */
package com.prilavex.child.peiyin.space.message.data;

import java.io.Serializable;

public class ContentStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	public String send_avatar_url;
	public String send_nick_name;
	public String recv_avatar_url;
	public String recv_nick_name;
	
	public int type;// 0 / text, 1 / picture, 2 / record
	public String data_len;// 消息的时间长度
	public String file_key;
	public String content;
}
