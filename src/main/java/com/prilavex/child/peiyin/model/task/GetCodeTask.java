/*
 * Requests a code for a mobile number through NetInterface.getCode and delivers the returned
 * Result to an optional listener under the literal tag "GetCodeTask". Unlike the TASK_NAME-based
 * tasks, it uses the one-argument super constructor and sets its progress dialog text from a
 * string resource.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetCodeTask extends ProgressTask<com.prilavex.child.peiyin.model.entity.Result> {
	private String mobile;
	private int isReset;
	private int type;
	private int if_voice;
	private OnLoadFinishListener listener;
	public GetCodeTask(Context context, String mobile, int isReset, int type, int if_voice, OnLoadFinishListener listener) {
		super(context);
		this.mobile = mobile;
		this.isReset = isReset;
		this.type = type;
		this.if_voice = if_voice;
		// Set in the constructor, so the message is in place before the task runs.
		setProgressDialog(R.string.intl_getting_code);
		this.listener = listener;
	}
	@Override
	protected com.prilavex.child.peiyin.model.entity.Result getData() throws Exception {
		// All four values go to the request unchanged, in constructor order.
		return NetInterface.getInstance().getCode(mobile, isReset, type, if_voice);
	}
	@Override
	protected void onTaskFinishedBase(com.prilavex.child.peiyin.model.entity.Result result) {
		if (listener != null) {
			// The tag is a literal because this class defines no TASK_NAME constant.
			listener.onLoadFinished("GetCodeTask", result);
		}
	}

}
