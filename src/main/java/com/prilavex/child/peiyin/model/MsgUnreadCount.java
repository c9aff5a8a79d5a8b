/*
 * Subclass of Result, so it inherits status and msg and adds the unread count num.
 */
package com.prilavex.child.peiyin.model;

/** 消息未读数 */
public class MsgUnreadCount extends Result {
	private static final long serialVersionUID = 1L;
	public int num;
}
