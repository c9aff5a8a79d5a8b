/*
 * Outcome of a comment post or delete, SUCCESS or FAIL, with an optional message.
 */
package com.fz.childmodule.dubbing.pages.commentDetail.state;

import com.meituan.robust.ChangeQuickRedirect;

public enum CommentStatus {
	SUCCESS, FAIL;
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Each constant is one shared instance, so a message set here stays until set again.
	 */
	public String msg;

	public String getMsg() {
		return msg;
	}

	public CommentStatus setMsg(String msg) {
		this.msg = msg;
		return this;
	}
}
