/*
 * Background task that deletes one comment by id on the server and shows a "submitting" progress
 * dialog while it runs. The listener hears about the deletion, under the supplied task name, only
 * when the server result passes Result.CheckResult.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.content.Context;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class DelCommentTask extends ProgressTask<Result> {
	private OnLoadFinishListener onLoadFinishListener;
	private int commentId;

	public DelCommentTask(Context context,String taskName,int commentId,OnLoadFinishListener onLoadFinishListener) {
		super(context);
		// The single-argument super constructor takes no name, so taskName is assigned directly
		// afterwards.
		this.taskName = taskName;
		this.commentId = commentId;
		this.onLoadFinishListener = onLoadFinishListener;
		setProgressDialog(R.string.submitting);
	}

	@Override
	protected Result getData() throws Exception {
		return NetInterface.getInstance().deleteComment(context, commentId);
	}

	@Override
	protected void onLoadFinished(Result t) {
		// On a failed check the listener is not told, so callers waiting on it get no signal.
		if (Result.CheckResult(t, context)&&onLoadFinishListener!=null) {
			onLoadFinishListener.OnLoadFinished(taskName, t);
		}
	}
}
