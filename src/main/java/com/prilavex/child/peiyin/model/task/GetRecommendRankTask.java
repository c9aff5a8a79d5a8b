/*
 * Loads one page of RecommendRankInfo entries for a time_type through getRecommendRank and passes
 * the list to an optional listener, tagged with the inherited taskName. The paging values are
 * fixed per instance.
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.RecommendRankInfo;
import com.prilavex.child.peiyin.net.NetInterface;

import java.util.List;

public class GetRecommendRankTask extends ProgressTask<List<RecommendRankInfo>> {
	public static final String TASK_NAME = "GetRecommendRankTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	private int time_type;
	private int start;
	private int rows;

	/**
	 * Takes the listener first, then time_type, start and rows, unlike sibling list tasks, which
	 * put the listener last.
	 */
	public GetRecommendRankTask(Activity context, OnLoadFinishListener finishListener, int time_type, int start, int rows) {
		super(context, TASK_NAME);
		mOnLoadFinishListener = finishListener;
		this.time_type = time_type;
		this.start = start;
		this.rows = rows;
	}

	@Override
	protected List<RecommendRankInfo> getData() throws Exception {
		// Arguments go in time_type, start, rows order.
		return NetInterface.getInstance().getRecommendRank(time_type, start, rows);
	}

	@Override
	protected void onTaskFinishedBase(List<RecommendRankInfo> result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
