/*
 * Background task that asks the server to add a follow ("attention") for a user id, with no
 * progress dialog. After ProgressTask delivers the result, a successful check reports the same uid
 * back through IResuleSuccess.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.IResuleSuccess;

public class AttentionTask extends ProgressTask<Result> {
	private int uid;
	private IResuleSuccess iResuleSuccess;

	public AttentionTask(Context context,int uid,IResuleSuccess iResuleSuccess) {
		super(context);
		this.uid = uid;
		this.iResuleSuccess = iResuleSuccess;
		setShowProgressDialog(false);
	}

	@Override
	protected Result getData() throws Exception {
	    return NetInterface.getInstance().addAttention(context, uid);
	}

	@Override
	protected void onLoadFinished(Result t) {
		// The callback fires only when Result.CheckResult accepts the result and a listener was
		// supplied; failures produce no callback here.
		if (Result.CheckResult(t, context)&&iResuleSuccess!=null) {
			iResuleSuccess.OnResultSuccess(uid);
		}
	}
}
