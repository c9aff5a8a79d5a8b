/*
 * Serializable visitor or fan entry with profile data, a long record id, visitor_uid, update time
 * and the two follow flags.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 访客, 粉丝 */
public class Visitor implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public int uid;
	
	public String nickname;
	
	public String info;
	
	public String update_time;
	
	public String area;
	
	public String avatar;
	
	public int sex;
	
	public long id;
	
	public int visitor_uid;
	
	public int is_follow;
	
	public int is_following;
	
	
	
	
}
