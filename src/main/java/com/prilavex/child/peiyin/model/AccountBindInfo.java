/*
 * Gson-mapped, serializable record of which sign-in kinds an account has linked, with one int flag
 * per kind and the kind in use in mtype.
 */
package com.prilavex.child.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 账号绑定情况 */
public class AccountBindInfo implements Serializable {

	 private static final long serialVersionUID = 1L;
	 /**
	  * 1; 手机号；
	  * 2; 微信；
	  * 3; QQ；
	  * 4; 微博；
	  * 5; 艾秀号；
	  */
	 public int mtype;
	 
	public int is_mobile;
	 
	/**
	 * The JSON key is is_weixin, so Gson fills this field from that key even though the field name
	 * differs.
	 */
	@SerializedName("is_weixin")
	public int is_wechat;
	 
	public int is_qq;
	 
	public int is_weibo;
	 
	public int is_guest;
	 
	

}
