package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 搜索列表 */
public class SearchUserInfo implements Serializable {
	/**
	 * The following fields match AttentionUser except id and sort, which this class lacks.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 用户id */
	public int uid;
	
	/** 用户昵称 */
	public String nickname;
	
	/** 用户头像 */
	public String avatar;
	
	/** 学校id 或 自定义 */
	public String school;
	
	/** 学校名称 */
	public String school_str;
	
	/** 地区名称 */
	public String area;
	
	/** 性别 0 - 未知， 1 - 男， 2 - 女 */
	public int sex;
	
	/** 作品总数 */
	public int shows;
	
	/** 粉丝数 */
	public int fans;
	
	/** 是否关注过对方（0 - 没数据， 1 - 已关注） */
	public int is_following;
	
	/** 是否在对方的关注列表之中（如果有关注过对方，0 - 没数据， 1 -已关注）  */
	public int is_follow;
}
