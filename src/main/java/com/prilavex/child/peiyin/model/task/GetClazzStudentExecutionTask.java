/*
 * Given a server-side task id, fetches a list of ClazzCourse entries through
 * getStudentTaskExecution. The list is forwarded unchanged to an optional listener, tagged with
 * the inherited taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.ClazzCourse;
import com.prilavex.child.peiyin.net.NetInterface;

import java.util.List;

public class GetClazzStudentExecutionTask extends ProgressTask<List<ClazzCourse>>{
	public static final String TASK_NAME = "GetClazzStudentExecutionTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	/**
	 * Id sent to getStudentTaskExecution; it has no relation to TASK_NAME, which only tags the
	 * callback.
	 */
	private int mTaskId;

	public GetClazzStudentExecutionTask(Context context, int taskId, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mTaskId = taskId;
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected List<ClazzCourse> getData() throws Exception {
		return NetInterface.getInstance().getStudentTaskExecution(mTaskId);
	}

	@Override
	protected void onTaskFinishedBase(List<ClazzCourse> result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
