/*
 * Sends the user's new nickname for one group to the server through the shared network interface,
 * and returns the updated group as its result. The task hands that group to the listener, if one
 * was given, tagged with this class's simple name.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.content.Context;

import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class GroupMyNickNameChangeTask extends ProgressTask<ChatGroup>{
	private String groupId;
	private String myNickName;
	private OnLoadFinishListener finishListener;
	public GroupMyNickNameChangeTask(Context context, OnLoadFinishListener finishListener, String groupId, String myNickName){
		super(context);
		this.groupId=groupId;
		this.myNickName=myNickName;
		this.finishListener=finishListener;
	}
	@Override
	protected ChatGroup getData() throws Exception {
		return NetInterface.getInstance().editGroupMyNickname(context,groupId,myNickName);
	}

	@Override
	protected void onLoadFinished(ChatGroup t) {
		if(finishListener!=null){
			// The simple class name serves as the task name, so a listener shared by several tasks
			// can compare it and tell which request finished before casting the result.
			finishListener.OnLoadFinished(GroupMyNickNameChangeTask.class.getSimpleName(), t);
		}

	}

}
