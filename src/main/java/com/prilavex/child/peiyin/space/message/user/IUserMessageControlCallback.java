/*
 * Callback that hands an Android Message to its implementer.
 */
package com.prilavex.child.peiyin.space.message.user;

import android.os.Message;

public interface IUserMessageControlCallback {

	/**
	 * 执行一些任务
	 * @param msg
	 */
	void onUserMessageControlCallback(final Message msg);
}
