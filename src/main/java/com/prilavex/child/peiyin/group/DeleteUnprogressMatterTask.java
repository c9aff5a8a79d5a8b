/*
 * Sends a request to delete pending matters identified by one id string and forwards the server's
 * Result to an optional listener tagged "DeleteUnprogressMatterTask".
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class DeleteUnprogressMatterTask extends ProgressTask<Result>{
	private OnLoadFinishListener finishListener;
	/**
	 * Passed to deleteUnprogressMatter unchanged. Any joining of several ids into this one string
	 * happens in the caller.
	 */
	private String matterIds;
	protected DeleteUnprogressMatterTask(Context context, OnLoadFinishListener finishListener, String matterIds) {
		super(context, "DeleteUnprogressMatterTask");
		this.finishListener = finishListener;
		this.matterIds = matterIds;
	}

	@Override
	protected Result getData() throws Exception {
		return NetInterface.getInstance().deleteUnprogressMatter(context, matterIds);
	}

	@Override
	protected void onLoadFinished(Result result) {
		// Without a listener the delete still runs, but nobody sees whether it succeeded.
		if(finishListener!=null){
			finishListener.OnLoadFinished(taskName, result);
		}
	}

}
