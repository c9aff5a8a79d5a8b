/*
 * One comment message; CommentMessageActivity shows its avatar, nickname, content and time, opens
 * tyid on click and deletes it by id.
 */
package com.prilavex.child.peiyin.space.message.data;

import java.io.Serializable;

public class MessageV2 implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public int from_uid;
	public int tyid;
	public long create_time;
	public String nickname;
	public String avatar;

	/**
	 * message 类型
	 */
	public String msg_type;
	public String content;
	public int status;//0为未读，1为已读
}
