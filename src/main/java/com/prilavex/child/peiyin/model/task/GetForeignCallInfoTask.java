/*
 * Fetches ForeignCallInfo for one cid through getForeignCallInf and hands it to an optional
 * listener, tagged with the inherited taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.nicetalk.ForeignCallInfo;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetForeignCallInfoTask extends ProgressTask<ForeignCallInfo> {
	public static final String TASK_NAME = "GetForeignCallInfoTask";
	private OnLoadFinishListener onLoadFinishListener;
	/**
	 * A long id, sent unchanged as the only request argument.
	 */
	private long cid;
	public GetForeignCallInfoTask(Context context, long cid, OnLoadFinishListener onLoadFinishListener) {
		super(context, TASK_NAME);
		this.cid = cid;
		this.onLoadFinishListener = onLoadFinishListener;
	}

	@Override
	protected ForeignCallInfo getData() throws Exception {
		return NetInterface.getInstance().getForeignCallInf(cid);
	}

	@Override
	protected void onTaskFinishedBase(ForeignCallInfo result) {
		if (onLoadFinishListener != null) {
			// Delivery happens only when a listener was supplied.
			onLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
