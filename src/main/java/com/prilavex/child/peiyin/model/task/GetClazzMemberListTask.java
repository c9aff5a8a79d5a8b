/*
 * Fetches the member list of one class by its id through the NetInterface singleton. The list of
 * FZClassMemberBean rows is passed unchanged to an optional listener, tagged with the inherited
 * taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.net.NetInterface;

import java.util.List;

import refactor.business.school.model.bean.FZClassMemberBean;

public class GetClazzMemberListTask extends ProgressTask<List<FZClassMemberBean>>{
	public static final String TASK_NAME = "GetClazzMemberListTask";
	private OnLoadFinishListener mOnLoadFinishListener;
	private int mClazzId;

	public GetClazzMemberListTask(Context context, int clazzId, OnLoadFinishListener finishListener) {
		super(context, TASK_NAME);
		mClazzId = clazzId;
		mOnLoadFinishListener = finishListener;
	}

	@Override
	protected List<FZClassMemberBean> getData() throws Exception {
		return NetInterface.getInstance().getClazzMembers(mClazzId);
	}

	@Override
	protected void onTaskFinishedBase(List<FZClassMemberBean> result) {
		// A null listener skips delivery, so the fetched list is discarded.
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}
}
