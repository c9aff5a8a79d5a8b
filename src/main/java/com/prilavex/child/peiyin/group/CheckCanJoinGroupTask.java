/*
 * Asks the server whether the current user may join a group chat and passes the raw Result to an
 * optional listener tagged "CheckCanJoinGroupTask".
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

/**
 * 校验是否可以加入群聊
 *
 */
public class CheckCanJoinGroupTask extends ProgressTask<Result> {

	private OnLoadFinishListener finishListener;
	
	/**
	 * With this constructor there is no listener, so the check runs and its result is discarded.
	 */
	protected CheckCanJoinGroupTask(Context context) {
		super(context, "CheckCanJoinGroupTask");
	}

	protected CheckCanJoinGroupTask(Context context,OnLoadFinishListener finishListener) {
		super(context, "CheckCanJoinGroupTask");
		this.finishListener = finishListener;
	}

	@Override
	protected Result getData() throws Exception {
		// No group id is sent; the check depends only on the context.
		return NetInterface.getInstance().checkGroupIn(context);
	}

	@Override
	protected void onLoadFinished(Result result) {
		if(finishListener!=null){
			finishListener.OnLoadFinished(taskName, result);
		}
	}

}
