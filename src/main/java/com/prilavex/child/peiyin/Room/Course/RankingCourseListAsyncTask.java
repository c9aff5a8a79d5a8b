/*
 * Loads the best-dubbing list for one course through NetInterface and forwards it to an
 * OnLoadFinishListener with an empty task name.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.app.Activity;

import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import java.util.List;

public class RankingCourseListAsyncTask extends
		ProgressTask<List<DubbingArt>> {

	private Course mCourse;

	private OnLoadFinishListener finishListener;
	/**
	 * Protected, so only this package or subclasses can create it; RankingCourseFragment does so
	 * for each load.
	 */
	protected RankingCourseListAsyncTask(Activity activity, OnLoadFinishListener finishListener, Course course) {
		super(activity, false);
		this.finishListener = finishListener;
		mCourse = course;
	}

	@Override
	protected List<DubbingArt> getData() throws Exception {
		// context comes from ProgressTask; the course id is passed as a string together with the
		// fixed values 0 and 100.
		List<DubbingArt> courseList = NetInterface.getInstance()
				.getBestDubbingListCourse(context, 0, 100, "" + mCourse.id);
		return courseList;
	}

	@Override
	protected void onLoadFinished(List<DubbingArt> t) {
		if(finishListener != null){
			finishListener.OnLoadFinished("", t);
		}
	}
}
