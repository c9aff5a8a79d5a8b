/*
 * Holds a group list with a to-do count, an unseen-feedback count and the current timestamp.
 */
package com.prilavex.child.peiyin.model.entity;

import com.prilavex.child.peiyin.database.group.ChatGroup;

import java.util.List;

public class ChatGroupWrapper {
	/**
	 * 代办个数
	 */
	public int wait_do_num;
	/**
	 * 新反馈信息个数
	 */
	public int wait_nosee_num;
	/**
	 * 当前时间戳
	 */
	public long new_time;
	/**
	 *当前群组的信息列表
	 */
	public List<ChatGroup> lists;
}
