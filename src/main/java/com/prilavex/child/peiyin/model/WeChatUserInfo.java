/*
 * Serializable WeChat user profile. sex is stored as a string even though its comment gives 0/1/2
 * values.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;
import java.util.List;

/** 微信用户信息 */
public class WeChatUserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String openid; // 用户的唯一标识
	public String nickname; // String 用户昵称
	/**
	 * Because this is a String, compare it with "1" or "2" rather than with ints.
	 */
	public String sex; // int 用户的性别，值为1时是男性，值为2时是女性，值为0时是未知
	public String province; // 用户个人资料填写的省份
	public String city; // 普通用户个人资料填写的城市
	public String country; // 国家，如中国为CN
	public String headimgurl; // 用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空
	public List<String> privilege; // 用户特权信息，json数组，如微信沃卡用户为（chinaunicom）
	public String unionid; // 用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的。
	public List<String> PRIVILEGE1;
}
