/*
 * Loads one chat group's details by its id as a ProgressTask and passes the resulting ChatGroup to
 * an OnLoadFinishListener. getData runs the network request, and onLoadFinished forwards the
 * result, which may be null, tagged with the task name "GetGroupDetailTask".
 */
package com.prilavex.child.peiyin.group.groupDetail;

import android.content.Context;

import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class GetGroupDetailTask extends ProgressTask<ChatGroup> {
	private String gid;
	private OnLoadFinishListener finishListener;

	public GetGroupDetailTask(Context context,
			OnLoadFinishListener finishListener, String chatGroupId) {
		super(context, "GetGroupDetailTask");
		this.gid = chatGroupId;
		this.finishListener = finishListener;
	}

	@Override
	protected ChatGroup getData() throws Exception {
		return NetInterface.getInstance().getGroupDetail(context, this.gid);
	}

	@Override
	protected void onLoadFinished(ChatGroup t) {
		// A null listener is allowed, in which case the loaded group is dropped.
		if(finishListener!=null){
			finishListener.OnLoadFinished(taskName, t);
		}
	}

}
