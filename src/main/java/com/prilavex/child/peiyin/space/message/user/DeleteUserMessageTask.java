/*
 * Deletes messages on the server in the background: all messages with one member when isAll is
 * true, otherwise the single message with msg_id. It shows no progress dialog and passes the
 * Result to the optional IResultSuccess once loading finishes.
 */
package com.prilavex.child.peiyin.space.message.user;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class DeleteUserMessageTask extends ProgressTask<Result>{
    private IResultSuccess resultSuccess;
    private boolean isAll;
    private String member_id;
    private String msg_id;
	public DeleteUserMessageTask(Context _context,boolean isAll, String member_id,String msg_id,
			IResultSuccess resultSuccess) {
		super(_context);
		this.resultSuccess = resultSuccess;
		this.member_id = member_id;
		this.msg_id = msg_id;
		this.isAll = isAll;
		setShowProgressDialog(false);
	}
	@Override
	protected Result getData() throws Exception {
		// Only one id is used, member_id when isAll and msg_id otherwise, so the unused one may be
		// null.
		return isAll ? NetInterface.getInstance().deleteUserMessageByUserId(context, member_id) : NetInterface.getInstance().deleteUserMessageByMsgId(context, msg_id);
	}

	@Override
	protected void onLoadFinished(Result t) {
        // With a null callback the result is simply dropped.
        if (resultSuccess != null) {
            resultSuccess.onResultSuccess(t);
        }
	}

    public interface IResultSuccess {
        public void onResultSuccess(Result t);
    }

}
