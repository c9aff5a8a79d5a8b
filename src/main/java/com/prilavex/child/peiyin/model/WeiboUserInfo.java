/*
 * Serializable Weibo user profile with id, gender, names and profile image URL, all stored as
 * strings.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

public class WeiboUserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String gender;
	public String id;
	public String profile_image_url;
	public String name;
	public String screen_name;
}
