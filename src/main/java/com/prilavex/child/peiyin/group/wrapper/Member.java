package com.prilavex.child.peiyin.group.wrapper;

import java.io.Serializable;

/**
 * Serializable user id and nickname, used by GroupWorkAdapter to open a member's space.
 */
public class Member implements Serializable {
	private static final long serialVersionUID = 1L;
	public int uid;
	public String nickname;
}
