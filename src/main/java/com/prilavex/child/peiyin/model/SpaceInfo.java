/*
 * Serializable personal-space profile. It holds identity and school fields, the two follow flags,
 * int counters for fans, follows, works, photos, visitors, messages and collections, and the
 * latest UGC activity as a nested UgcCctive.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 个人空间 */
public class SpaceInfo implements Serializable {
	
	 private static final long serialVersionUID = 1L;
	 
	 public String nickname; 
	 
	 public String avatar;
	 
	 	 /***
	 	  * 关系
	 	  * 是否关注过对方（0 - 没数据， 1 - 已关注）
	 	  * */
	 public int is_following;
	 
	 
	 /**
	  * 是否在对方的关注列表之中（如果有关注过对方，0 - 没数据， 1 -已关注）
	  * 
	  * */
	 public int is_follow;

	 public int sex;

	 
	 public String school;
	 
	 public String school_str;
	 
	 public String area; 
	 
	 /**
	  * Kept as a string, as in User, and nothing here parses it as a date.
	  */
	 public String birthday;
	 
	 public String mobile;
	 
	 //签名
	 public String signature;
	 
	 public int fans;
	 
	 public int unfans;
	 
	 public int follows;
	 
	/** 作品总数 */	 
	public int shows;
	 
	/** 用户的封面 */
	public String cover;
	
	/** 相册总数 */
	public int photos;
	
	/** 访客数 */
	public int views;
	
	/** 新的留言数 */
	public int messages;
	
	/** 新的求点评数 */
	public int unvisitors;
	
	/** 字单词总数 */
	public int words;
	
	/** 艾秀生活 */
	public int guestbooks;
	
	public int collects;
	
	/** 艾秀UGC最新活动 */
	 public UgcCctive ugcactive;
	
}
