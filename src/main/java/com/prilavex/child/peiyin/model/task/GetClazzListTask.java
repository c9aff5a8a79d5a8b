/*
 * Loads one page of classes of a given type through the NetInterface singleton and hands the list
 * to an optional listener, tagged with the inherited taskName. The paging values are private and
 * have no setters, so fetching another page needs a new instance.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Clazz;
import com.prilavex.child.peiyin.net.NetInterface;

import java.util.List;

public class GetClazzListTask extends ProgressTask<List<Clazz>> {
	public static final String TASK_NAME = "GetClazzListTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	private int mStart;
	private int mRows;
	private int mType;

	public GetClazzListTask(Context context, int type, int start, int rows, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mType = type;
		mStart = start;
		mRows = rows;
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected List<Clazz> getData() throws Exception {
		// Arguments go to the request in type, start, rows order, the same order the constructor
		// takes them.
		return NetInterface.getInstance().getClazzList(mType, mStart, mRows);
	}

	@Override
	protected void onTaskFinishedBase(List<Clazz> result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
