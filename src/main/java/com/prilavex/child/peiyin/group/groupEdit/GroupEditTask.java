/*
 * Sends a GroupEditBean's id, name, info, category and tag ids through NetInterface.editGroupInfo,
 * then passes the returned ChatGroup to the listener under the task name "GroupEditTask", the name
 * GroupEditActivity.OnLoadFinished checks for.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.content.Context;

import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class GroupEditTask extends ProgressTask<ChatGroup> {
	private OnLoadFinishListener finishListener;
	private GroupEditBean groupEditBean;
	public GroupEditTask(Context context,OnLoadFinishListener finishListener, GroupEditBean groupEditBean) {
		super(context);
		this.groupEditBean = groupEditBean;
		this.finishListener = finishListener;
	}

	@Override
	protected ChatGroup getData() throws Exception {
		return NetInterface.getInstance().editGroupInfo(context, groupEditBean.id, groupEditBean.name, groupEditBean.info, groupEditBean.category_id, groupEditBean.tag_id);
	}

	@Override
    protected void onLoadFinished(ChatGroup t){
    	// Without a listener, the result is dropped.
    	if(finishListener != null){
    		finishListener.OnLoadFinished("GroupEditTask", t);
    	}
    }
}
