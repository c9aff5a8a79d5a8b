/*
 * Holds basic Weibo user profile fields as strings, including the id, which is a string rather
 * than a number.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class WeiboUserInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	public String id;
	public String gender;
	public String name;
	public String screen_name;
	public String profile_image_url;
}
