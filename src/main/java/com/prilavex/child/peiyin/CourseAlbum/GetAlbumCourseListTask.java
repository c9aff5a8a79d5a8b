/*
 * Background task that fetches an album's course list through NetInterface. It hands the result,
 * tagged with its task name, to the listener given at construction, and sets a progress message on
 * the base task.
 */
package com.prilavex.child.peiyin.CourseAlbum;

import android.content.Context;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import java.util.List;

public class GetAlbumCourseListTask extends ProgressTask<List<Course>> {
	private int album_id;
	private OnLoadFinishListener params;
	protected GetAlbumCourseListTask(Context context, String taskName,int album_id, OnLoadFinishListener params) {
		super(context, taskName);
		setProgressDialog(context.getString(R.string.intl_get_special));
		this.album_id = album_id;
		this.params = params;
	}

	@Override
	protected List<Course> getData() throws Exception {
		// Requests this album's list with the fixed arguments 0 and 100.
		return NetInterface.getInstance().getAlbumCourseList(album_id, 0, 100);
	}

	@Override
	protected void onLoadFinished(List<Course> t) {
		// Without a listener the loaded list is discarded.
		if(params == null)
			return;
		params.OnLoadFinished(taskName, t);
	}

}
