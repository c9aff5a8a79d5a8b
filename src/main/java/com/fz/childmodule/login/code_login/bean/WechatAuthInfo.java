/*
 * Serializable holder for an authorization result: access and refresh tokens, lifetime in seconds,
 * scope and user ids; @Keep keeps it through code shrinking.
 */
package com.fz.childmodule.login.code_login.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class WechatAuthInfo implements Serializable {

  public static final long serialVersionUID = 1L;
  public String access_token;
  public int expires_in;       //凭证超时时间，单位（秒）
  public String refresh_token; //刷新access_token
  public String openid;
  public String scope;         //授权作用域
  public String unionid;
}
