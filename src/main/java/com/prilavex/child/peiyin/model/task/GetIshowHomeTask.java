/*
 * Fetches IshowHomePageData through getIshowHomePage, passing the inherited context. The task is
 * registered under its own TASK_NAME through the two-argument super constructor.
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.IshowHomePageData;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetIshowHomeTask extends ProgressTask<IshowHomePageData> {
	/**
	 * Private, unlike the public TASK_NAME constants of the sibling tasks, so outside code cannot
	 * refer to it.
	 */
	private static final String TASK_NAME = "GetIshowHomeTask";
	private OnLoadFinishListener mOnLoadFinishListener;

	public GetIshowHomeTask(Activity context, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mOnLoadFinishListener = finishListener;
	}
	
	@Override
	protected IshowHomePageData getData() throws Exception {
		return NetInterface.getInstance().getIshowHomePage(context);
	}

	@Override
	protected void onTaskFinishedBase(IshowHomePageData ishowHomePageData) {
		if (mOnLoadFinishListener != null) {
			
		}
	}
}
