/*
 * Loads progress for a task id and group id through NetInterface.getWorkProgress, then passes the
 * bean to the constructor's listener under the literal name "WorkProgressTask".
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.WorkProgressResultBean;
import com.prilavex.child.peiyin.net.NetInterface;

public class WorkProgressTask extends ProgressTask<WorkProgressResultBean> {

	private int task_id,group_id;
	private OnLoadFinishListener listener;
	
	public WorkProgressTask(Context context,int taskId,int groId,OnLoadFinishListener listener) {
		super(context);
		task_id = taskId;
		group_id = groId;
		this.listener = listener;
	}
	
	@Override
	protected WorkProgressResultBean getData() throws Exception {
		return NetInterface.getInstance().getWorkProgress(task_id, group_id);
	}
	
	@Override
	protected void onTaskFinishedBase(WorkProgressResultBean result) {
		if (listener != null) {
			listener.onLoadFinished("WorkProgressTask", result);
		}
	}

}
