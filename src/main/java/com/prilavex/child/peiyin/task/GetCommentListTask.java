/*
 * Background task that loads the comment list for one show and hands it to an ITaskResult. It runs
 * on ProgressRoboAsyncTask, through call() and onSuccess.
 */
package com.prilavex.child.peiyin.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.Comment;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.ProgressRoboAsyncTask;

import java.util.List;

public class GetCommentListTask extends ProgressRoboAsyncTask<List<Comment>> {

	private ITaskResult mTaskResult;
	private int showId;

	public GetCommentListTask(Activity context, ITaskResult taskResult,
			int showId) {
		super(context);
		this.mTaskResult = taskResult;
		this.showId = showId;
	}

	/**
	 * Left empty, so a failed load shows no message, and the callback is not reached through
	 * onSuccess.
	 */
	@Override
	protected void showException(String exceptionMsg) {
	}

	@Override
	public List<Comment> call() throws Exception {
		// Always asks for one page starting at 0 with up to 100 rows, so comments past the first
		// 100 are not loaded.
		return NetInterface.getInstance().getCommentList(context,
showId,
				0, 100);
	}

	@Override
	public void onSuccess(List<Comment> t) throws Exception {
		// The base class handling runs before the caller is notified.
		super.onSuccess(t);
		if (mTaskResult != null) {
			mTaskResult.onSuccess(t);
		}
	}

	public interface ITaskResult {
		void onSuccess(List<Comment> comments);
	}
}
