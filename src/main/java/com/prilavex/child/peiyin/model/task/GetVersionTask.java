/*
 * Fetches a Version record from NetInterface and forwards it, tagged with the task name, to an
 * optional listener supplied in the constructor.
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.Version;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetVersionTask extends ProgressTask<Version> {

	public static final String TASK_NAME = "GetVersionTask";
	private OnLoadFinishListener mOnLoadFinishListener;

	@Override
	protected Version getData() throws Exception {
		return NetInterface.getInstance().getVersion();
	}

	@Override
	protected void onTaskFinishedBase(Version result) {
		// A null listener is tolerated; the version result is then discarded.
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}

	public GetVersionTask(Activity activity, OnLoadFinishListener listener) {
		super(activity, false, TASK_NAME);
		mOnLoadFinishListener = listener;
	}

}
