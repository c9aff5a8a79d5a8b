/*
 * Background task that fetches one course's details by id and passes the Course to an
 * OnLoadFinishListener. No progress dialog is shown.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.app.Activity;

import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetCourseTask extends ProgressTask<Course> {
	private OnLoadFinishListener finishListener;
	private long id;
	public GetCourseTask(Activity context,OnLoadFinishListener finishListener,long id) {
		super(context);
		setShowProgressDialog(false);
		this.finishListener = finishListener;
		this.id = id;
	}

	@Override
	protected Course getData() throws Exception {
		return NetInterface.getInstance().getCourseDetail(context, id);
	}

	@Override
	protected void onLoadFinished(Course t) {
		if (finishListener != null) {
			// The fixed name "GetCourseTask" identifies this result to the listener, and a null
			// course is passed on unchanged.
			finishListener.OnLoadFinished("GetCourseTask", t);
		}
	}

}
