/*
 * Serializable message record whose content, time, avatar and nickname fields start with fixed
 * non-empty values. They keep that text until something overwrites them.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

/**
 * 私信、群聊实体
 * */
public class Message implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;//主键ID
	public String content = "对你点了个赞";//内容
	/**
	 * Kept as a plain year-month-day hour:minute:second string, not a parsed date or timestamp.
	 */
	public String create_time = "2014-08-11 12:12:12";//创建时间
	public int from_uid;
	public String avatar = "http://t12.baidu.com/it/u=2071179536,3392288549&fm=58";
	public String nickname = "示例用户";
}
