/*
 * Holds the image value that an avatar upload returns as the group's new avatar.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import java.io.Serializable;

public class GroupImageUrl implements Serializable{

	private static final long serialVersionUID = 1L;
	public String image;
	public GroupImageUrl(){
		
	}
}
