/*
 * Deletes words on the server by passing one id string to the network layer, with toasts turned
 * off. When loading finishes, the listener is called with true and the tag "deletePhotoTask".
 */
package com.prilavex.child.peiyin.space.word;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.space.photo.OnAsyncTaskFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.view.CLog;

/**
 * 删除生词
 * 
 */
public class DeleteWordAsyncTask extends ProgressTask<Result> {
	private OnAsyncTaskFinishListener finishListener;
	private String wordIds = "";
	private static final String TAG = "DeletePhotoAsyncTask";

	/**
	 * wordIds comes from the fragment. A batch gives a comma-joined string such as ",cat,dog", and
	 * a single long-press delete gives just "cat".
	 */
	protected DeleteWordAsyncTask(Context context, String wordIds, OnAsyncTaskFinishListener finishListener) {
		super(context);
		this.wordIds = wordIds;
		this.finishListener = finishListener;
		setShowToast(false);
	}

	@Override
	protected Result getData() throws Exception {
		CLog.d(TAG, "getData wordIds:" + wordIds);
		return NetInterface.getInstance().delWords(context, wordIds, 0);
	}

	@Override
	protected void onLoadFinished(Result t) {
		// This runs with whatever Result arrives, so the listener always receives true from this
		// task.
		if (finishListener != null) {
			finishListener.OnTaskFinished(true, "deletePhotoTask");
		}
	}
}
