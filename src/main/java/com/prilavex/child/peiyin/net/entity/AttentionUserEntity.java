/*
 * Holds a count and a list of AttentionUser records as one serializable result.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.model.AttentionUser;

import java.io.Serializable;
import java.util.List;

public class AttentionUserEntity implements Serializable {

	public int num;
	public List<AttentionUser> lists;

}
