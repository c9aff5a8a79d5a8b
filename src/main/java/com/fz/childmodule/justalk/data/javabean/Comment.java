/*
 * Serializable comment with optional audio, its author and the user it replies to; times and audio
 * length stay as strings.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class Comment implements  IKeep, Serializable {
	private static final long serialVersionUID = 1L;
	public long id;
	public String comment;
	public String audio;
	public String audio_timelen;
	public String avatar;
	public String nickname;
	public int uid;
	public String create_time;
	public String to_nickname;
	public int to_uid;

}
