package com.prilavex.child.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 用来验证账号接口返回的数据 */
public class UserType implements Serializable {
	
	 /**
	  * The codes here differ from the User.TYPE_ constants; for example, 2 is WeChat here but QQ
	  * there.
	  */
	 private static final long serialVersionUID = 1L;
	 
	 /** 0: 游客;
	  * 1: 手机号；
	  * 2: 微信；
	  * 3: QQ；
	  * 4: 微博；
	  * 5: 艾秀号；
	  * 6：id； 
	  * -1：强制登录；
	  * 等于-1時，用戶名/密碼 不能為空
	  */
	 public int user_type;
	 
	 /** 是否有授权 艾秀id 0 表示没有授权 */
	 public int  is_ishow;
	 
	 /** 是否有授权 手机号 0 表示没有授权 */
	 public int is_mobile;

	 /** 是否有授权 微信 0 表示没有授权 */
	 @SerializedName("is_weixin")
	 public int is_wechat;
	 	 
	 /** 是否有授权 QQ 0 表示没有授权 */
	 public int is_qq;

	 /** 是否有授权 微博 0 表示没有授权 */
	 public int is_weibo;
	 
	 
}
