/*
 * Unread counts for supports, comments and systems, plus msg_system, which starts as an empty
 * SystemMessage instead of null.
 */
package com.prilavex.child.peiyin.space.message.data;

import java.io.Serializable;

public class UnreadMessageCount implements Serializable {
	private static final long serialVersionUID = 1L;

	public int supports;
	public int comments;
	public int systems;
	public SystemMessage msg_system = new SystemMessage();
}
