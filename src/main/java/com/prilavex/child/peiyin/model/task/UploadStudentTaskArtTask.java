/*
 * Asks the server to upload a student's task artwork for a class, course and show id through
 * NetInterface.uploadStudentTaskArt, then passes the Result to the listener tagged with TASK_NAME.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class UploadStudentTaskArtTask extends ProgressTask<Result>{

	public static final String TASK_NAME="UploadStudentTaskArtTask";
	
	private int mClazzId;
	private int mCourseId;
	private int mShowId;
	private OnLoadFinishListener mOnLoadFinishListener;
	/**
	 * The ids are stored unchanged and sent exactly as given; the listener may be null.
	 */
	public UploadStudentTaskArtTask(Context context,int clazzId,int courseId,int showId, OnLoadFinishListener listener) {
		super(context, TASK_NAME);
		mClazzId = clazzId;
		mCourseId = courseId;
		mShowId = showId;
		mOnLoadFinishListener = listener;
	}

	@Override
	protected Result getData() throws Exception {
		return NetInterface.getInstance().uploadStudentTaskArt(mClazzId, mCourseId, mShowId);
	}
	
	@Override
	protected void onTaskFinishedBase(Result result) {
		if (mOnLoadFinishListener != null) {
			mOnLoadFinishListener.onLoadFinished(taskName, result);
		}
	}

	
}
