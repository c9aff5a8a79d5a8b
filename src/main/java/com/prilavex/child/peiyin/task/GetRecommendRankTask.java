/*
 * Background task that fetches one page of the recommendation ranking and hands the list to an
 * ITaskResult. The time type and the paging window are fixed at construction.
 */
package com.prilavex.child.peiyin.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.RecommendRankInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.ProgressRoboAsyncTask;

import java.util.List;

public class GetRecommendRankTask extends
		ProgressRoboAsyncTask<List<RecommendRankInfo>> {

	private ITaskResult mTaskResult;
	/**
	 * Passed through unchanged to NetInterface.getRecommendRank as its first argument.
	 */
	private int time_type;
	/**
	 * start and rows pass straight through, so the server decides what out-of-range paging
	 * returns; for example start 20 with rows 10 asks for the third page of ten.
	 */
	private int start;
	private int rows;

	public GetRecommendRankTask(Activity context, ITaskResult taskResult,
			int time_type, int start, int rows) {
		super(context);
		mTaskResult = taskResult;
		this.time_type = time_type;
		this.start = start;
		this.rows = rows;
	}

	@Override
	public List<RecommendRankInfo> call()
			throws Exception {
		return NetInterface.getInstance().getRecommendRank(time_type, start,
				rows);
	}

	@Override
	public void onSuccess(List<RecommendRankInfo> t)
			throws Exception {
		// Base handling runs before the listener, and a missing listener is tolerated.
		super.onSuccess(t);
		if (mTaskResult != null) {
			mTaskResult.onSuccess(t);
		}
	}

	public interface ITaskResult {
		void onSuccess(List<RecommendRankInfo> rankInfos);
	}
}
