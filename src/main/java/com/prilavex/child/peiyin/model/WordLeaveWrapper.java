/*
 * A top-level guestbook message together with its replies. getWordLeave flattens the top-level
 * fields into a WordLeave, so the parent and its replies share one type.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordLeaveWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public String avatar;
	public long pid;
	public int uid;
	public int from_uid;
	public int msgtype;
	public String content;
	public String create_time;
	public String nickname;
	public int is_following;
	public int is_follow;
	/**
	 * Starts as an empty list, so a wrapper built in code has a usable list even with no replies.
	 */
	public List<WordLeave> reply = new ArrayList<WordLeave>();
	
	/**
	 * Copies every field this class declares except reply. WordLeave's to_uid has no counterpart
	 * here, so it stays 0 in the copy.
	 */
	public WordLeave getWordLeave() {
		WordLeave leave = new WordLeave();
		leave.id = this.id;
		leave.avatar = this.avatar;
		leave.pid = this.pid;
		leave.uid = this.uid;
		leave.msgtype = this.msgtype;
		leave.content = this.content;
		leave.create_time = this.create_time;
		leave.nickname = this.nickname;
		leave.from_uid = this.from_uid;
		leave.is_following = this.is_following;
		leave.is_follow = this.is_follow;
		return leave;
	}
}
