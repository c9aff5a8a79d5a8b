/*
 * Base response holding a status code and a message. CheckResult turns it into a yes-or-no answer
 * and reports failures to the user.
 */
package com.prilavex.child.peiyin.model;

import android.content.Context;

import com.welvonor.publicutils.ToastUtils;

import java.io.Serializable;

/** 服务器返回的数据都有此访问结果的返回结果数据, 因此大部分(如果不是全部的)实体类都可以继承该Result实体类.  */
public class Result implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public int status;	//0 - 服务器错误无法返回值, 1 - 一切OK, 500 - 服务器人为原因控制的错误
	
	public String msg;	//当status不等于1时，这里会有值，值为错误的提示
	
	/**
	 * Returns true only for a non-null res whose status is 1. For example, status 500 shows msg as
	 * a toast and returns false. A null res returns false with no toast.
	 */
	public static boolean CheckResult(Result res, Context con) {
		if (res != null) {
			if (res.status == 1) {
				return true;
			}
			ToastUtils.show(con, res.msg);
		}
		return false;
	}
	
}
