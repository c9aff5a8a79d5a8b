/*
 * Serializable WeChat auth result with access and refresh tokens, expires_in as an int, openid,
 * scope and unionid.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 微信认证信息通过接口获得 */
public class WechatAuthInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String access_token;
	public int expires_in;
	public String refresh_token;
	public String openid;
	public String scope;
	public String unionid;
}
