/*
 * Serializable user account as parsed from the server, with two static helpers for guests.
 * isGuiderUser treats a null user or uid 0 as a guest. getVisitor builds such a guest, fills it
 * with fixed values and passes it to NetInterface.saveUser before returning it.
 */
package com.prilavex.child.peiyin.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.net.NetInterface;

import java.io.Serializable;
import java.util.List;

/** 用户 实体类 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Registration type codes as strings, to compare against the type field. getVisitor sets type
	 * to "0", which matches TYPE_GUESTER.
	 */
	public static final String TYPE_GUESTER = "0";
	public static final String TYPE_MOBILE = "1";
	public static final String TYPE_QQ = "2";
	public static final String TYPE_WEIBO = "3";
	public static final String TYPE_WEIXIN = "4";
	public static final String TYPE_ISHOW = "5";
	
	
	/** 用户的注册类型 */
	public String type;
	
	/** id */
	public int uid;
	
	/** 昵称 */
	public String nickname;
	
	/** 性别 0 - 未知， 1 - 男， 2 - 女 */
	public int sex;

	/** 手机号 */
	public String mobile = "";
	
	/** 用户的地区 */
	public String area;
	
	/** 生日 */
	public String birthday;
	
	
	/** 用户的校园id 或者是 自定义校园名称
	 * 如果用户自定义了校园名称的话, 就跟着不是校园id
	*/
	public String school;
	
	/** 用户所在校园名称 */
	public String school_str;
	
	/** 班级 */
	@SerializedName("class")
	public String clazz;


	/** 个性签名 */
	public String signature;
	
	/** auth_token */
	public String auth_token;
	
	/** 刷新用户的登录状态 */
	public String refresh_token;
	
	/** 用户头像 */
	public String avatar;
	
	/** 用户的图像上传token */
	public String upload_token;
	
	/** 用户的聊天地址 */
	public String upload_msgtoken;
	
	/** 用于上传聊天的"/upchat/" */
	public String msglog_url;
	
	/** 用于上传图像的"/upimg/" */
	public String img_url;
	
	
	
	/** 教学班的列表集合 */
	public List<TeacherClassInfo> class_list;
	
	
	/** 用户的邮箱 */
	public String email;
	
	/** 校园的名称 */
	public String campus;
	
	
	/** 专门用于区分 游客以及已登錄的用戶
	 *  @return 返回的是否是游客 */
	public static boolean isGuiderUser (User user) {
		// uid 0 is the guest marker that getVisitor assigns, and any non-zero uid counts as a
		// logged-in user.
		if (user == null || 0 == user.uid) {
			return true;
		}
		return false;
	}
	
	/**
	 * Sets uid and sex to 0, takes nickname from the intl_guider string resource, and sets the
	 * other listed strings to "0". avatar, clazz, email, campus and class_list stay null, mobile
	 * stays "", and the context must be non-null.
	 */
	public static User getVisitor(Context context) {
		User	localuser 				= new User();
				localuser.uid 			= 0;
				localuser.nickname 		= context.getString(R.string.intl_guider);
				localuser.sex			= 0;
				localuser.area 			= "0";
				localuser.school 		= "0";
				localuser.school_str 	= "0";
				localuser.signature 	= "0";
				localuser.auth_token	= "0";
				localuser.upload_token 	= "0";
				localuser.birthday  	= "0";
				localuser.upload_msgtoken  = "0";
				localuser.msglog_url  	= "0";
				localuser.img_url  		= "0";
				localuser.type			= "0";
				localuser.refresh_token = "0";
		NetInterface.getInstance().saveUser(context, localuser);
		return localuser;
	}
}
