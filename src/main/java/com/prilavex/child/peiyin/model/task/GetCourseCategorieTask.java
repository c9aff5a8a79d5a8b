/*
 * Fetches the list of course categories as HomeCategory entries, with no request parameters, and
 * passes it to an optional listener tagged with the inherited taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.HomeCategory;
import com.prilavex.child.peiyin.net.NetInterface;

import java.util.List;

public class GetCourseCategorieTask extends ProgressTask<List<HomeCategory>>{
	public static final String TASK_NAME = "GetCourseCategorieTask";
	private OnLoadFinishListener mOnLoadFinishListener;

	public GetCourseCategorieTask(Context context, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected List<HomeCategory> getData() throws Exception {
		// Takes no arguments, so every instance makes the same request.
		return NetInterface.getInstance().getCourseCategories();
	}

	@Override
	protected void onTaskFinishedBase(List<HomeCategory> result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
