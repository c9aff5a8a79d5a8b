/*
 * Loads the detail of one task through NetInterface.getWorkDetail and passes the bean to the
 * listener under the literal name "WorkDetailTask". The listener comes only from setListener, so
 * it must be set before the task finishes or the result is dropped.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.WorkDetailResultBean;
import com.prilavex.child.peiyin.net.NetInterface;

public class WorkDetailTask extends ProgressTask<WorkDetailResultBean>{

	private int task_id;
	private OnLoadFinishListener listener;
	
	public OnLoadFinishListener getListener() {
		return listener;
	}

	public void setListener(OnLoadFinishListener listener) {
		this.listener = listener;
	}

	public WorkDetailTask(Context context,int taskId) {
		super(context);
		task_id = taskId;
	}

	@Override
	protected WorkDetailResultBean getData() throws Exception {
		return NetInterface.getInstance().getWorkDetail(task_id);
	}
	
	@Override
	protected void onTaskFinishedBase(WorkDetailResultBean result) {
		if (listener != null) {
			listener.onLoadFinished("WorkDetailTask", result);
		}
	}

}
