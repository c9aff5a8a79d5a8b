/*
 * Background task that deletes a favourite (collection entry) by its id, with no progress dialog
 * and no callback.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class DeleteFavTask extends ProgressTask<Result> {

	private String collectId;
	public DeleteFavTask(Context context, String collectId) {
		super(context);
		this.collectId = collectId;
		setShowProgressDialog(false);
	}

	@Override
	protected Result getData() throws Exception {
        return NetInterface.getInstance().delectCollect(context, collectId);
	}

	@Override
	protected void onLoadFinished(Result t) {
		// The return value is ignored; CheckResult runs only for whatever reporting it does with
		// the context.
		Result.CheckResult(t, context);
	}

}
