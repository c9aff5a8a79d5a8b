/*
 * Serializable list entry for a followed user or a fan. It holds profile and school fields, show
 * and fan counts, and the two int follow flags whose 0/1 meaning the trailing comments give.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 用户关注, 粉丝 */
public class AttentionUser implements Serializable {
	private static final long serialVersionUID = 1L;

	public int uid;

	public String nickname;
	
	public String avatar;

	public String signature;
	
	public String school;
	
	public String school_str;
	
	public String area;
	
	public int sex;
	
	public int is_following;
	
	public int is_follow;

	public int id;
	
	public int sort;

	public int shows;
	
	public int fans;
	
	
	//"is_following": 是否关注过对方（0 - 没数据， 1 - 已关注），
	//"is_follow": 是否在对方的关注列表之中（如果有关注过对方，0 - 没数据， 1 -已关注）
	
	
	
}
