/*
 * Sends a request to accept another user's application to join a group, using the applicant uid
 * and group id held in an UnprogressedMatter. The fetched ChatGroup, which may be null, goes to
 * the optional listener tagged with the task name.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class AgreeApplyTask extends ProgressTask<ChatGroup>{
	private OnLoadFinishListener finishListener;
	private UnprogressedMatter matter;
	
	/**
	 * The name passed to super is the exact string ApplyDetailActivity compares against to tell an
	 * accept result from a refusal.
	 */
	protected AgreeApplyTask(Context context, OnLoadFinishListener finishListener, UnprogressedMatter matter) {
		super(context, "AgreeApplyTask");
		this.finishListener = finishListener;
		this.matter = matter;
	}

	@Override
	protected ChatGroup getData() throws Exception {
		// matter must be non-null; both group_id and from_uid are read from it here.
		return NetInterface.getInstance().agreeJoin(context, matter.group_id, matter.from_uid);
	}

	@Override
	protected void onLoadFinished(ChatGroup result) {
		if(finishListener!=null){
			finishListener.OnLoadFinished(taskName, result);
		}
	}

}
