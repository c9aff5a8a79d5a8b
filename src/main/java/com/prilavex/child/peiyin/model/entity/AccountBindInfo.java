/*
 * Holds integer flags for which sign-in methods an account has bound, plus a guest flag and mtype;
 * Gson fills the fields by JSON key.
 */
package com.prilavex.child.peiyin.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountBindInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int is_mobile;
	public int is_weibo;
	public int is_qq;
	/**
	 * Gson reads the JSON key "is_weixin" into this field, so renaming the field doesn't change
	 * the key it is read from.
	 */
	@SerializedName("is_weixin")
	public int is_wechat;
	public int is_guest;
	public int mtype;
}
