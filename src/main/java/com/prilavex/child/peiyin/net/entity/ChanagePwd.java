/*
 * Pairs a user id with a mobile number as one serializable value.
 */
package com.prilavex.child.peiyin.net.entity;

import java.io.Serializable;

public class ChanagePwd implements Serializable {
	public int uid;
	public String mobile;
}
