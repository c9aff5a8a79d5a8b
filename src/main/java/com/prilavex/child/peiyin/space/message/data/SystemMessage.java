/*
 * Serializable message with send-state and data-type constants, where sendState starts at
 * STATE_NOMAL. It also serves as its own Comparator, so any instance can sort a list of messages
 * oldest first by create_time.
 */
package com.prilavex.child.peiyin.space.message.data;

import java.io.Serializable;
import java.util.Comparator;

public class SystemMessage implements Serializable, Comparator<SystemMessage> {

	private static final long serialVersionUID = 1L;

	public static final int STATE_NOMAL = 0;
	public static final int STATE_SEDDING_OR_LOADING = 1;
	public static final int STATE_SEND_OR_LOAD_FAIL = 2;

	public static final int DATA_TYPE_TEXT = 0;
	public static final int DATA_TYPE_PIC = 1;
	public static final int DATA_TYPE_AUDIO = 2;

	public long id;

	public long from_uid;
	public int msg_type;
	public long create_time;
	public String avatar;
	public String nickname;
	public String content;
	public String timelen;

	public int sendState = STATE_NOMAL;// STATE_NOMAL

	// 是否显的创建时间
	public boolean isShowCreateTime;

	// 是否上传的标识
	public boolean isUpload;

	// 状态字段
	public int status;

	@Override
	public int compare(SystemMessage lhs, SystemMessage rhs) {
		// Long.compare avoids the overflow that subtracting two long times and casting the result
		// to int could give.
		return Long.compare(lhs.create_time, rhs.create_time);
	}

}
