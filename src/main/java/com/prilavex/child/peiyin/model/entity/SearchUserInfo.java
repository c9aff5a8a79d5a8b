/*
 * Serializable user record with profile strings and int counts and flags. is_follow and
 * is_following are separate fields, and nothing here keeps them consistent with each other.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class SearchUserInfo implements Serializable
{

	private static final long serialVersionUID = 1L;
	public String avatar;
	/**
	 * 昵称
	 */
	public String nickname;
	/**
	 * 地区
	 */
	public String area;
	/**
	 * 学校
	 */
	public String school;
	/**
	 * 显示的地区或学校
	 */
	public String school_str;
	/**
	 * 是否关注
	 */
	public int is_follow;
	/**
	 * 粉丝
	 */
	public int fans;
	/**
	 * 秀数
	 */
	public int shows;
	/**
	 * 0女1男
	 */
	public int sex;
	/**
	 * uid
	 */
	public int uid;
	
	/**关注的人*/
	public int is_following;
}
