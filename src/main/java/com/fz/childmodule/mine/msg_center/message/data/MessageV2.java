/*
 * Serializable message list item with sender details, VIP and follow flags, status and type.
 */
package com.fz.childmodule.mine.msg_center.message.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MessageV2 implements Serializable {

	private static final long serialVersionUID = 1L;
	public int id;
	public String content;
	public String nickname;
	public int from_uid;
	public long create_time;
	public String avatar;
	public int is_vip;//VIP 1 ，不是VIP 0
	public int is_svip;//SVIP 1， 不是SVIP 0
	public int is_following;//我是否关注他 1 我已经关注他，0 我未关注他
	public int is_follow;//是否是我的粉丝 1 ，0
	public int status; // 1已读 2删除
	public int tyid; // 老师id 或者 关注的申请ID
	public String msg_type;

	/**
	 * Each boolean helper is true only when its int flag is exactly 1; 0 or any other value reads
	 * as false.
	 */
	public boolean isVip() {
		return is_vip == 1;
	}

	public boolean isSVip() {
		return is_svip == 1;
	}

	public boolean isFollowing() {
		return is_following == 1;
	}

	public boolean isMyFans() {
		return is_follow == 1;
	}
}
