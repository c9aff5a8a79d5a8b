/*
 * Serializable record of id, nickname, sex, avatar and three spread fields, all stored as strings,
 * with no logic.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class RecommendInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;
	public String nickname;
	public String sex;
	public String avatar;
	public String spreads;
	public String spread_notice;
	public String spread_url;

}
