/*
 * Runs a background request that deletes the photos named in a comma-separated id string, then
 * reports completion to a listener. getData performs the network call off the UI thread and
 * onLoadFinished notifies the listener without inspecting the returned Result.
 */
package com.prilavex.child.peiyin.space.photo;

import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.view.CLog;

public class DeletePhotoAsyncTask extends ProgressTask<Result>
{
	private static final String TAG = "DeletePhotoAsyncTask";
	private OnAsyncTaskFinishListener finishListener;
	private String photoIds = "";
	protected DeletePhotoAsyncTask(Context context, String photoIds, OnAsyncTaskFinishListener finishListener)
	{
		super(context);
		this.photoIds = photoIds;
		this.finishListener = finishListener;
		setShowToast(false);
	}
	@Override
	protected Result getData() throws Exception
	{
		CLog.d(TAG, "getData photoIds:" + photoIds);
		return NetInterface.getInstance().deletePhoto(context, photoIds);
	}
	
	@Override
	protected void onLoadFinished(Result t)
	{
		if (finishListener != null)
		{
			// The success flag passed is always true, and the label identifies this task to the
			// listener.
			finishListener.OnTaskFinished(true, "deletePhotoTask");
		}
	}

}
