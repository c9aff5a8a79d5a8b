/*
 * Background task that fetches one album's detail through NetInterface. It passes the result with
 * the task name to the listener, so a caller running several tasks can tell the results apart.
 */
package com.prilavex.child.peiyin.CourseAlbum;

import android.content.Context;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.CourseAlbum;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class GetAlbumDetailTask extends ProgressTask<CourseAlbum> {
	/**
	 * Held as a long; the int id the activity passes widens to it.
	 */
	private long album_id;
	private OnLoadFinishListener params;
	
	protected GetAlbumDetailTask(Context context, String taskName,long album_id,OnLoadFinishListener params) {
		super(context, taskName);
		setProgressDialog(context.getString(R.string.intl_get_special));
		this.album_id = album_id;
		this.params = params;
	}

	@Override
	protected CourseAlbum getData() throws Exception {
		return NetInterface.getInstance().getCourseAlbumDetail(context, album_id);
	}

	@Override
	protected void onLoadFinished(CourseAlbum t) {
		// With no listener the result is dropped.
		if(params == null)
			return;
		params.OnLoadFinished(taskName, t);
	}

}
