/*
 * Serializable student record. The one-argument constructor sets only nickname, leaving the ints
 * and create_time at 0 and avatar null.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class StudentFindBean implements Serializable {

	public String nickname;
	public int level;
	public String avatar;
	public int num;//配音数量
	public int uid;
	public long create_time;

	public StudentFindBean(String nickname) {
		this.nickname = nickname;
	}

	public StudentFindBean() {
	}
}
