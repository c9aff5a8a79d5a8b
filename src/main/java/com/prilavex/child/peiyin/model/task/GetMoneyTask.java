/*
 * Fetches TalkMoney for one cid through getTalkMoneyByCid and forwards it to an optional listener,
 * tagged with the inherited taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.nicetalk.TalkMoney;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetMoneyTask extends ProgressTask<TalkMoney>{
	public static final String TASK_NAME = "GetMoneyTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	/**
	 * Sent unchanged as the only request argument; it is fixed per instance.
	 */
	private long mCid;

	public GetMoneyTask(Activity context, long cid, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mCid = cid;
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected TalkMoney getData() throws Exception {
		return NetInterface.getInstance().getTalkMoneyByCid(mCid);
	}

	@Override
	protected void onTaskFinishedBase(TalkMoney result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
