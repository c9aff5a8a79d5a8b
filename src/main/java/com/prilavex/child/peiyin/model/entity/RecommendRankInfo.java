/*
 * Serializable record holding uid, sex, total and new counts as ints, plus nickname, avatar and
 * mobile strings.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class RecommendRankInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int uid;
	public int sex;
	public int total_num;
	public int new_num;
	public String nickname;
	public String avatar;
	public String mobile;
}
