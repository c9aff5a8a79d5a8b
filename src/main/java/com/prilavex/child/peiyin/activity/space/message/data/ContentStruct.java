/*
 * Serializable message payload: an integer type, text content, a file key with its length kept as
 * a string, and the nicknames and avatar URLs of both sender and receiver.
 */
package com.prilavex.child.peiyin.activity.space.message.data;

import java.io.Serializable;

public class ContentStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	public int type;
	public String content;
	public String file_key;
	public String data_len;
	public String send_nick_name;
	public String recv_nick_name;
	public String send_avatar_url;
	public String recv_avatar_url;
}
