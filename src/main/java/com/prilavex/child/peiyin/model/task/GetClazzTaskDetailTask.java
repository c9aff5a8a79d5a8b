/*
 * Fetches one ClazzTask by its id through the NetInterface singleton and passes it to an optional
 * listener, tagged with the inherited taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.ClazzTask;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetClazzTaskDetailTask extends ProgressTask<ClazzTask> {
	public static final String TASK_NAME = "GetClazzTaskDetailTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	/**
	 * Id of the ClazzTask to fetch, fixed for the life of this instance.
	 */
	private int mTaskId;

	public GetClazzTaskDetailTask(Context context, int taskId, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mTaskId = taskId;
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected ClazzTask getData() throws Exception {
		return NetInterface.getInstance().getClazzTaskDetail(mTaskId);
	}

	@Override
	protected void onTaskFinishedBase(ClazzTask result) {
		if (mOnLoadFinishListener != null) {
			// Nothing is delivered when no listener was given.
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
