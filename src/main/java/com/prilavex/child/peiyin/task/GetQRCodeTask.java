/*
 * Background task that fetches recommendation info (a QR code) for a user id and hands it to an
 * ITaskResult through ProgressRoboAsyncTask.
 */
package com.prilavex.child.peiyin.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.RecommendInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.ProgressRoboAsyncTask;

public class GetQRCodeTask extends
		ProgressRoboAsyncTask<RecommendInfo> {

	private ITaskResult mTaskResult;
	private String uid;

	public GetQRCodeTask(Activity context, ITaskResult taskResult, String uid) {
		super(context);
		mTaskResult = taskResult;
		this.uid = uid;
	}

	@Override
	public RecommendInfo call()
			throws Exception {
		// Only the uid is sent; unlike most calls here, no context is passed to NetInterface.
		return NetInterface.getInstance().getQRCode(uid);
	}

	@Override
	public void onSuccess(RecommendInfo t)
			throws Exception {
		// Base success handling runs first; the listener is notified only if one was supplied.
		super.onSuccess(t);
		if (mTaskResult != null) {
			mTaskResult.onSuccess(t);
		}
	}

	public interface ITaskResult {
		void onSuccess(RecommendInfo recommendInfo);
	}
}
