/*
 * Holds one message with sender and receiver ids, a pid and two follow flags; WordLeaveWrapper
 * builds instances of it from its own fields.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class WordLeave implements Serializable {

	private static final long serialVersionUID = 1L;

	public String avatar;
	public long pid;
	public String create_time;
	public int uid;
	public int msgtype;
	public String nickname;
	public String content;
	public long id;
	public int from_uid;
	public int to_uid;
	public int is_following; //是否被关注，1为正确，0表示被拉黑
	public int is_follow; //是否关注,1为已经关注
}
