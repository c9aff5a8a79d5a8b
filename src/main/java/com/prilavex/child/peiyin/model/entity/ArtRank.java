/*
 * Holds one ranking row: user id, avatar, nickname, sex, mobile, and a new count and a total
 * count.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class ArtRank implements Serializable {
	private static final long serialVersionUID = 1L;
	public int uid;
	public String avatar;
	public String nickname;
	public int sex;
	public String mobile;
	public int new_num;
	public int total_num;
}
