/*
 * Requests a JustTalkSignBean for a justalkId and nonce through getJustalkSignature, with the
 * progress dialog switched off. It passes the result to an optional listener, tagged with its own
 * TASKNAME field.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.net.NetInterface;

public class GetJustTalkSignTask extends ProgressTask<JustTalkSignBean> {

	private String nonce;
	private String justalkId;
	private OnLoadFinishListener onLoadFinishListener;
	/**
	 * An instance field, not static, and it is not passed to the super constructor.
	 */
	private String TASKNAME = "GetJustTalkSignTask";

	public GetJustTalkSignTask(Context context, String justalkId, String nonce,
			OnLoadFinishListener onLoadFinishListener) {
		super(context);
		setShowProgressDialog(false);
		this.onLoadFinishListener = onLoadFinishListener;
		this.nonce = nonce;
		this.justalkId = justalkId;

	}

	@Override
	protected JustTalkSignBean getData() throws Exception {
		// The call takes nonce first and justalkId second, the reverse of the constructor's
		// parameter order.
		return NetInterface.getInstance().getJustalkSignature(nonce, justalkId);
	}

	@Override
	protected void onTaskFinishedBase(JustTalkSignBean result) {
		if (onLoadFinishListener != null) {
			onLoadFinishListener.onLoadFinished(TASKNAME, result);
		}
	}

}
