/*
 * Serializable holder of public profile fields for a WeChat user: ids, nickname, sex, location,
 * avatar URL and privilege lists, with no behaviour.
 */
package com.fz.childmodule.login.code_login.bean;

import java.io.Serializable;
import java.util.List;

public class WeChatUserInfo implements Serializable {
  public static final long serialVersionUID = 1L;
  public String openid;
  public String nickname;//微信昵称
  public String sex;//性别
  public String province;
  public String city;
  public String country;

  public String headimgurl;//头像
  public List<String> privilege;

  public String unionid;

  public String auth_url;
  public List<String> PRIVILEGE1;
}
