/*
 * Serializable user photo with its id, normal and large image strings, avatar and cover flags, and
 * an isSelected boolean.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 用户上传的图集 */
public class Photo implements Serializable {
	private static final long serialVersionUID = -7271561807271513860L;
	
	public long photo_id;
	
	public String photo;
	
	public String big_photo;

	public boolean isSelected;
	
	public int isavatar;
	
	public long iscover;
	
	
}
