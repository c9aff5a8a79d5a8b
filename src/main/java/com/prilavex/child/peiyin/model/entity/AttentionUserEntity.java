/*
 * Pairs a count, num, with a list of AttentionUser entries.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.List;

public class AttentionUserEntity implements Serializable {
	public int num;
	public List<AttentionUser> lists;
}
