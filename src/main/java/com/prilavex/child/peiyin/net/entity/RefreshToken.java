/*
 * Holds an auth token and a refresh token, both null by default.
 */
package com.prilavex.child.peiyin.net.entity;

import java.io.Serializable;

public class RefreshToken implements Serializable{
	public String auth_token;
	public String refresh_token;
}
