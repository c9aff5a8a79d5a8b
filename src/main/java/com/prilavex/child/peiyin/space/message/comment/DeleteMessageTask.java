/*
 * Sends one delete-message request through ProgressTask and passes the server's Result to the
 * listener. CommentMessageActivity uses isclear 1 with msg_id 0 to clear a whole type and isclear
 * 0 with a message id to delete one message. The progress dialog is switched off here.
 */
package com.prilavex.child.peiyin.space.message.comment;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class DeleteMessageTask extends ProgressTask<Result> {

	private String type;
	private int isclear, msg_id;
	private IResultSuccess resultSuccess;
	
	public DeleteMessageTask(Context context, String type, int isclear, int msg_id, IResultSuccess resultSuccess) {
		super(context);
		this.resultSuccess = resultSuccess;
		this.type = type;
		this.isclear = isclear;
		this.msg_id = msg_id;
		setShowProgressDialog(false);
	}

	@Override
	protected Result getData() throws Exception {
		return NetInterface.getInstance().deleteMessage(context, type, isclear, msg_id);
	}

	@Override
	protected void onLoadFinished(Result t) {
		// A null listener is allowed; the result is then dropped.
		if(resultSuccess != null){
			resultSuccess.onResultSuccess(t);
		}
	}

	public interface IResultSuccess {
		public void onResultSuccess(Result t);
	}

}
