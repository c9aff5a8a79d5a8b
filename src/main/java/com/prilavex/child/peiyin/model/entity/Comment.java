package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

/**
 * 评论
 * */
public class Comment implements Serializable {
	/**
	 * A single comment or reply.
	 */
	private static final long serialVersionUID = 1L;
	public long id; //评论ID
	public int uid; //用户ID
	public String nickname; //昵称
	public String avatar; //头像
	public String to_nickname; //被评论用户昵称
	public int to_uid;
	public String audio; //评论语音
	public String comment; //评论内容
	public String audio_timelen;
	public String create_time; //评论时间
}
