/*
 * Background task that asks the server to remove the follow ("attention") for a user id, with no
 * progress dialog. It mirrors AttentionTask, and on a successful check it reports the uid through
 * IResuleSuccess.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.IResuleSuccess;

public class DelAttentionTask extends ProgressTask<Result> {
	private int uid;
	private IResuleSuccess iResuleSuccess;

	public DelAttentionTask(Context context,int uid,IResuleSuccess iResuleSuccess) {
		super(context);
		this.uid = uid;
		this.iResuleSuccess = iResuleSuccess;
		setShowProgressDialog(false);
	}

	@Override
	protected Result getData() throws Exception {
	    return NetInterface.getInstance().delAttention(context, uid);
	}

	@Override
	protected void onLoadFinished(Result t) {
		// No callback is made when the result check fails or when no listener was given.
		if (Result.CheckResult(t, context)&&iResuleSuccess!=null) {
			iResuleSuccess.OnResultSuccess(uid);
		}
	}
}
