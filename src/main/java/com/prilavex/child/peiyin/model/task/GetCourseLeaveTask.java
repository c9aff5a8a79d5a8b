/*
 * Fetches an AbsenceResult for one openId through getCourseLeave and forwards it to an optional
 * listener, tagged with the inherited taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.AbsenceResult;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetCourseLeaveTask extends ProgressTask<AbsenceResult> {
	public static final String TASK_NAME = "GetCourseLeaveTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	/**
	 * The only request parameter; it is fixed at construction.
	 */
	private int mOpenId;
	public GetCourseLeaveTask(Context context, int openId, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mOpenId = openId;
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected AbsenceResult getData() throws Exception {
		return NetInterface.getInstance().getCourseLeave(mOpenId);
	}

	@Override
	protected void onTaskFinishedBase(AbsenceResult result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
