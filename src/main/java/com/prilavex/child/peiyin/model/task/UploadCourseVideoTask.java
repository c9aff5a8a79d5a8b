/*
 * Uploads a course video for the given openId and key by calling NetInterface.uploadCourseVideo as
 * the ProgressTask's data step, then passes the returned Result to the listener under TASK_NAME.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class UploadCourseVideoTask extends ProgressTask<Result> {

	public static final String TASK_NAME="UploadCourseVideoTask";
	private long openId;
	private String key;
	private OnLoadFinishListener mOnLoadFinishListener;
	 
	public UploadCourseVideoTask(Context context, long openId, String key, OnLoadFinishListener listener) {
		super(context, TASK_NAME);
		this.openId = openId;
		this.key = key;
		this.mOnLoadFinishListener = listener;
	}

	@Override
	protected Result getData() throws Exception {
		return NetInterface.getInstance().uploadCourseVideo(openId, key);
	}
	
	@Override
	protected void onTaskFinishedBase(Result result) {
		// The listener may be null; in that case the Result is dropped without notice.
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}

}
