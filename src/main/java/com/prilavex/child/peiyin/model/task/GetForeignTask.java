/*
 * Fetches ForeignCall data with no request parameters and passes it to an optional listener,
 * tagged with the inherited taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.nicetalk.ForeignCall;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetForeignTask extends ProgressTask<ForeignCall>{
	public static final String TASK_NAME = "GetForeignTask";
	private OnLoadFinishListener mOnLoadFinishListener;

	public GetForeignTask(Activity context, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected ForeignCall getData() throws Exception {
		// Nothing from this instance shapes the request, so repeated runs send identical calls.
		return NetInterface.getInstance().getForeign();
	}

	@Override
	protected void onTaskFinishedBase(ForeignCall result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
