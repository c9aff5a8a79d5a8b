/*
 * Loads one Course by id through getCourseDetail with the progress dialog switched off. It passes
 * the result to an optional listener under the literal tag "GetCourseTask".
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetCourseTask extends ProgressTask<Course>{
	private OnLoadFinishListener finishListener;
	private long id;
	public GetCourseTask(Activity context, OnLoadFinishListener clickListener, long id) {
		super(context);
		setShowProgressDialog(false);
		finishListener = clickListener;
		this.id = id;
	}
	@Override
	protected Course getData() throws Exception {
		// Uses the inherited context field together with the id, unlike most sibling tasks, which
		// send only ids.
		return NetInterface.getInstance().getCourseDetail(context, id);
	}
	@Override
	protected void onTaskFinishedBase(Course courseDetail) {
		if (finishListener != null) {
			finishListener.onLoadFinished("GetCourseTask", courseDetail);
		} 
	}

}
