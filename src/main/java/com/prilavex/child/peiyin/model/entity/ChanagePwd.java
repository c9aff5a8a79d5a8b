/*
 * Carries a mobile number and a uid.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class ChanagePwd implements Serializable {
	public String mobile;
	public int uid;
}
