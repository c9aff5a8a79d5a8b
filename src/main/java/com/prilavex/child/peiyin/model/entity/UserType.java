/*
 * Holds a user's type and several integer platform fields, serializable; Gson reads the JSON key
 * is_weixin into is_wechat.
 */
package com.prilavex.child.peiyin.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserType implements Serializable{
    private static final long serialVersionUID = 1L;

    public int user_type;

    public int is_ishow;

    public int is_mobile;

    public int is_weibo;

    public int is_qq;

    @SerializedName("is_weixin")
    public int is_wechat;

}
