/*
 * Loads one page of ClazzTask entries for a given type through getClazzTasks and hands the list to
 * an optional listener, tagged with the inherited taskName. Start, rows and type are set once, so
 * each page needs its own instance.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.ClazzTask;
import com.prilavex.child.peiyin.net.NetInterface;

import java.util.List;

public class GetClazzTaskListTask extends ProgressTask<List<ClazzTask>> {
	public static final String TASK_NAME = "GetClazzTaskListTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	private int mStart;
	private int mRows;
	private int mType;
	public GetClazzTaskListTask(Context context, int type, int start, int rows, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mType = type;
		mStart = start;
		mRows = rows;
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected List<ClazzTask> getData() throws Exception {
		// The request gets type, start, rows in that order, matching the constructor's parameter
		// order.
		return NetInterface.getInstance().getClazzTasks(mType, mStart, mRows);
	}

	@Override
	protected void onTaskFinishedBase(List<ClazzTask> result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
