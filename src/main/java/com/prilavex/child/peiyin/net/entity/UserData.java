/*
 * Pairs a user id with its auth token, both empty strings by default.
 */
package com.prilavex.child.peiyin.net.entity;

import java.io.Serializable;

public class UserData implements Serializable{
	// 用户id
	public String id = "";
	// auth_token
	public String auth_token = "";
}
