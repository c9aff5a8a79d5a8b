/*
 * Holds one message together with its list of replies, serializable. getWordLeave copies the
 * message's own fields into a standalone WordLeave.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordLeaveWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	public String avatar;

	public String content;

	public String create_time;

	public int from_uid;

	public long id;
	public int is_following; //是否被关注，1为正确，0表示被拉黑
	public int is_follow; //是否关注,1为已经关注

	public int msgtype;

	public String nickname;

	public long pid;

	public int uid;

	/**
	 * Starts as an empty list, so it is non-null unless something assigns null.
	 */
	public List<WordLeave> reply = new ArrayList<WordLeave>();

	/**
	 * Returns a new WordLeave on each call. The reply list is not carried over, and to_uid stays 0
	 * because the wrapper has no such field.
	 */
	public WordLeave getWordLeave() {
		WordLeave wordLeave = new WordLeave();
		wordLeave.id = id;
		wordLeave.avatar = avatar;
		wordLeave.pid = pid;
		wordLeave.uid = uid;
		wordLeave.msgtype = msgtype;
		wordLeave.content = content;
		wordLeave.create_time = create_time;
		wordLeave.nickname = nickname;
		wordLeave.from_uid = from_uid;
		wordLeave.is_following = is_following;
		wordLeave.is_follow = is_follow;
		return wordLeave;
	}

}
