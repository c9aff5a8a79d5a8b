/*
 * Serializable list entry for an interaction message, extending FZUserData with its id, sender
 * uid, target tyid, string type, sender avatar and nickname, creation time, content and read
 * status.
 */
package com.prilavex.child.peiyin.activity.space.message.data;

import java.io.Serializable;

import refactor.business.me.FZUserData;

public class MessageV2 extends FZUserData implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public int from_uid;
	public int tyid;
	public String msg_type;
	public String avatar;
	public String nickname;
	public long create_time;
	public String content;
	/**
	 *0未读,1已读
	 */
	public int status;


}
