/*
 * Describes one visitor entry, serializable; isFollowing and isFollowed turn is_following and
 * is_follow into booleans, true only when the field equals exactly 1.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class Visitor implements Serializable {
	private static final long serialVersionUID = 1L;

	public String area;

	public String avatar;

	public int sex;

	public int uid;

	public int visitor_uid;

	public int is_following;

	public int is_follow;

	public String nickname;

	public long id;

	public String update_time;
	
	public String info;
	
	public boolean isFollowing() {
		return is_following == 1;
	}

	public boolean isFollowed() {
		return is_follow == 1;
	}

}
