/*
 * Serializable, @Keep-annotated holder for a Weibo user's id, names, avatar URL and gender, with
 * no behaviour.
 */
package com.fz.childmodule.login.code_login.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class WeiboUserInfo implements Serializable {

  public static final long serialVersionUID = 1L;
  public String id;             //用户 ID
  public String profile_image_url;
  public String screen_name;    //用户昵称
  public String name;
  public String gender;         //性别
}
