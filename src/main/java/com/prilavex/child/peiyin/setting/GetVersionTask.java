/*
 * Fetches version information from the NetInterface singleton under a loading dialog, then passes
 * the result with its task name to an optional listener.
 */
package com.prilavex.child.peiyin.setting;

import android.content.Context;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.Version;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class GetVersionTask extends ProgressTask<Version> {
	private OnLoadFinishListener finishListener;

	/**
	 * Protected, so only classes in this package or subclasses can create it; the listener may be
	 * null, in which case the result is dropped.
	 */
	protected GetVersionTask(Context context, String taskName,
			OnLoadFinishListener finishListener) {
		super(context, taskName);
		this.finishListener = finishListener;
		setProgressDialog(R.string.loading_data_ing);
	}

	@Override
	protected Version getData() throws Exception {
		return NetInterface.getInstance().getVersion();
	}

	@Override
	protected void onLoadFinished(Version result) {
		if (finishListener != null) {
			finishListener.OnLoadFinished(taskName,result);
		}
	}
}
