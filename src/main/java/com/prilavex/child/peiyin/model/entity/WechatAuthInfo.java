/*
 * Holds the WeChat OAuth token response: access and refresh tokens, expiry in expires_in, openid,
 * scope and unionid.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

/**
 * 微信返回的Auth实体bean
 */
public class WechatAuthInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
