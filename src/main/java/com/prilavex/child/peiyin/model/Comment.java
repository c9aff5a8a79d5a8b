/*
 * Serializable single comment or reply: author, target nickname, text, optional audio with its
 * length, and creation time, all kept as strings.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

public class Comment implements Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public int uid;
	public String nickname;
	public String to_nickname;	
	public String avatar;
	public String comment;
	public String audio;
	public String audio_timelen;
	public String create_time;
}
