/*
 * Fetches RecommendInfo for a user id string through getQRCode and hands it to an optional
 * listener, tagged with the inherited taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.RecommendInfo;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetQRCodeTask extends ProgressTask<RecommendInfo> {
	public static final String TASK_NAME = "GetQRCodeTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	private String uid;

	/**
	 * Takes the listener before uid, so callers must keep this argument order.
	 */
	public GetQRCodeTask(Activity context, OnLoadFinishListener finishListener, String uid) {
		super(context, TASK_NAME);
		mOnLoadFinishListener = finishListener;
		this.uid = uid;
	}

	@Override
	protected RecommendInfo getData() throws Exception {
		// uid goes to the request as given; this class does not check it.
		return NetInterface.getInstance().getQRCode(uid);
	}

	@Override
	protected void onTaskFinishedBase(RecommendInfo result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
