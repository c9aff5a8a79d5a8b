/*
 * Groups a list of ChatGroup with two counters and a newest time value.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.database.group.ChatGroup;

import java.util.List;

public class ChatGroupWrapper {

	public List<ChatGroup> lists;
	public int wait_nosee_num;
	public int wait_do_num;
	// 最新时间
	public long new_time;
}
