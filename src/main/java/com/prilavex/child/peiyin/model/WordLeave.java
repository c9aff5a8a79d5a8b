/*
 * Serializable guestbook message or reply with sender, recipient and parent ids, a message type,
 * content, time and follow flags.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 留言版消息数据 */
public class WordLeave implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public String avatar;
	public long pid;
	public int uid;
	public int from_uid;
	public int to_uid;
	public int msgtype;
	public String content;
	public String create_time;
	public String nickname;
	public int is_following;
	public int is_follow;
}
