/*
 * Fetches FZCourseSearch data for a given lastTime value through getCourseSearch, with the
 * progress dialog switched off. The result goes to an optional listener under the literal tag
 * "GetCourseSearchTask".
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseSearch;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetCourseSearchTask extends ProgressTask<FZCourseSearch>{
	private OnLoadFinishListener finishListener;
	private long lastTime;
	/**
	 * Needs an Activity rather than a plain Context; the clickListener argument becomes the finish
	 * listener.
	 */
	public GetCourseSearchTask(Activity context, OnLoadFinishListener clickListener, long lastTime) {
		super(context);
		finishListener = clickListener;
		this.lastTime = lastTime;
		setShowProgressDialog(false);
	}
	@Override
	protected FZCourseSearch getData() throws Exception {
		// lastTime is passed through unchanged as the only request argument.
		return NetInterface.getInstance().getCourseSearch(lastTime);
	}
	@Override
	protected void onTaskFinishedBase(FZCourseSearch courseSearch) {
		if (finishListener != null) {
			finishListener.onLoadFinished("GetCourseSearchTask", courseSearch);
		} 
	}

}
