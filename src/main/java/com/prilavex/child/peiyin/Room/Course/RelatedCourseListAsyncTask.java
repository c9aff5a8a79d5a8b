/*
 * Fetches the courses related to a given course through NetInterface and hands the list to an
 * OnLoadFinishListener. getData passes the course id, the fixed values 0 and 100, and the album id
 * as text. onLoadFinished forwards the result with an empty task name.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.app.Activity;

import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import java.util.List;

public class RelatedCourseListAsyncTask  extends ProgressTask<List<Course>>{

	
	private OnLoadFinishListener finishListener;
	private Course mCourse=null;
	
	protected RelatedCourseListAsyncTask(Activity activity,OnLoadFinishListener aFinishListener, Course course) {
		super(activity, false);
		this.finishListener= aFinishListener;
		this.mCourse=course;

	}

	/**
	 * Does nothing, so exception messages reach neither the user nor the listener.
	 */
	protected void showException(String exceptionMsg) {
	}

	

	@Override
	protected List<Course> getData() throws Exception {
		return NetInterface.getInstance().getRelativeCourse(mCourse.id,0,100,""+mCourse.album_id);
	}

	@Override
	protected void onLoadFinished(List<Course> t) {
		// With no listener the loaded list is simply dropped.
		if (finishListener!= null) {
			finishListener.OnLoadFinished("", t);
		}
	}
}
