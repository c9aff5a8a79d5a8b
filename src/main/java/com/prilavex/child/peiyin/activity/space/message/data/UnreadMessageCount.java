/*
 * Serializable bean of unread counts for praises, comments, system messages, visitors and new
 * fans, plus the latest system message.
 */
package com.prilavex.child.peiyin.activity.space.message.data;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * <p>
 * 类说明:用户得到点赞表、评论表、粉丝表、系统消息数量
 * </p>
 */
public class UnreadMessageCount implements Serializable,FZBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 点赞
	 */
	public int supports;
	/**
	 * 评论
	 */
	public int comments;
	/**
	 * 系统消息数量。
	 */
	public int systems;

	/**
	 * 访客
	 */
	private int visitors;
	/**
	 * 新粉丝数量。
	 */
	private int fans;

	/**
	 * Starts as an empty SystemMessage, so readers get a non-null object until it is replaced.
	 */
	public SystemMessage msg_system = new SystemMessage();

	/**
	 * getPraiseCount reads supports; visitors and fans are private, so their getters are the only
	 * way to read those two counts.
	 */
	public int getPraiseCount(){
		return supports;
	}
	public int getCommentCount(){
		return comments;
	}
	public int getNewFansCount() {

		return fans;
	}
	public int getVisitorCount(){
		return visitors;
	}
	public int getSystemCount(){
		return systems;
	}
}
