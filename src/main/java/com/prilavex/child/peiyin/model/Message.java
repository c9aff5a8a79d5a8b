/*
 * Serializable activity message. Its content, time, avatar and nickname have default values, which
 * assignment or parsed data overwrites.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 动态消息 */
public class Message implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public String content = "对你点了个赞";
	public String create_time = "2014-08-11 12:12:12";
	public int from_uid;
	public String avatar = "http://t12.baidu.com/it/u=2071179536,3392288549&fm=58";
	public String nickname = "测试用户";
}
