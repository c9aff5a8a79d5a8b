/*
 * Fetches the detail of one class by id through the NetInterface singleton and hands the resulting
 * Clazz to an optional listener, tagged with the inherited taskName. The id and listener are fixed
 * at construction, so each instance serves exactly one lookup.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Clazz;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetClazzDetailTask extends ProgressTask<Clazz>{
	public static final String TASK_NAME = "GetClazzDetailTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	private int mClazzId;

	public GetClazzDetailTask(Context context, int id, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mClazzId = id;
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected Clazz getData() throws Exception {
		return NetInterface.getInstance().getClazzDetail(mClazzId);
	}

	@Override
	protected void onTaskFinishedBase(Clazz result) {
		if (mOnLoadFinishListener != null) {
			// The listener is optional; when it is null, the result is dropped without notice.
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
