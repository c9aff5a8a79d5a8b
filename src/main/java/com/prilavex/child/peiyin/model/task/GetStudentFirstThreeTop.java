/*
 * Fetches a Map<String, Object> from getStudentFirstThreeTop with no arguments and passes it
 * unchanged to an optional listener, tagged with the inherited taskName. This class reads no keys
 * from the map.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.net.NetInterface;

import java.util.Map;

public class GetStudentFirstThreeTop extends ProgressTask<Map<String, Object>>{
	public static final String TASK_NAME = "GetStudentFirstThreeTop";
	private OnLoadFinishListener mOnLoadFinishListener;

	public GetStudentFirstThreeTop(Context context, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected Map<String, Object> getData() throws Exception {
		return NetInterface.getInstance().getStudentFirstThreeTop();
	}

	@Override
	protected void onTaskFinishedBase(Map<String, Object> result) {
		if (mOnLoadFinishListener != null) {
			// The map is delivered only when a listener exists.
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
