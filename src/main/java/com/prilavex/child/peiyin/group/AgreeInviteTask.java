/*
 * Accepts a group invitation by joining the group as the current user, then hands the resulting
 * ChatGroup to an optional listener tagged "AgreeInviteTask".
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

/**
 *  同意邀请（使用selfJoin）
 *
 */
public class AgreeInviteTask extends ProgressTask<ChatGroup>{
	private OnLoadFinishListener finishListener;
	private UnprogressedMatter matter;
	protected AgreeInviteTask(Context context, OnLoadFinishListener finishListener, UnprogressedMatter matter) {
		super(context, "AgreeInviteTask");
		this.finishListener = finishListener;
		this.matter = matter;
	}

	@Override
	protected ChatGroup getData() throws Exception {
		// Only group_id is sent. Unlike AgreeApplyTask, the matter's from_uid is not used, because
		// the current user is the one joining.
		return NetInterface.getInstance().selfJoin(context, matter.group_id);
	}

	@Override
	protected void onLoadFinished(ChatGroup result) {
		// With no listener the result is dropped, and the join request is still made.
		if(finishListener!=null){
			finishListener.OnLoadFinished(taskName, result);
		}
		
	}

}
