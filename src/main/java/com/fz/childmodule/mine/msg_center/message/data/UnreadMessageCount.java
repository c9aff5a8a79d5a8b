/*
 * Unread counters for each message category, read through getters; fans, visitors and gifts are
 * private, so only their getters expose them.
 */
package com.fz.childmodule.mine.msg_center.message.data;

import com.fz.childmodule.mine.data.javabean.SystemMessage;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class UnreadMessageCount implements IKeep, Serializable {

	private static final long serialVersionUID = 1L;

	public String activity_id;
	public int supports;
	public int comments;
	public int group;
	public int systems;
	/**
	 * msg_system starts as an empty SystemMessage when the object is constructed.
	 */
	public SystemMessage msg_system = new SystemMessage();
	public int shares;

	private int fans;
	private int visitors;
	private int gifts;

	/**
	 * Some getter names differ from their fields: the praise count reads supports and the reward
	 * count reads gifts.
	 */
	public int getPraiseCount() {
		return supports;
	}

	public int getCommentCount() {
		return comments;
	}

	public int getNewFansCount() {
		return fans;
	}

	public int getVisitorCount() {
		return visitors;
	}

	public int getRewardCount() {
		return gifts;
	}

	public int getGroupCount() {
		return group;
	}

	public int getSystemCount() {
		return systems;
	}

	public int getShareCount() {
		return shares;
	}
}
