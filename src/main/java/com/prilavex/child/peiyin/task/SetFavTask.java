/*
 * Background task that adds a course from an album to favourites, with no progress dialog. On a
 * successful result check it broadcasts a +1 change for the collected-course count.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.content.Context;

import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.OtherUtils;

public class SetFavTask extends ProgressTask<Result> {

	private String courseId;
	private String albumId;
	public SetFavTask(Context context, String courseId,String albumId) {
		super(context);
		this.courseId = courseId;
		this.albumId = albumId;
		setShowProgressDialog(false);
	}

	@Override
	protected Result getData() throws Exception {
		return NetInterface.getInstance().collectFav(context, courseId, albumId);
	}

	@Override
	protected void onLoadFinished(Result t) {
        if (Result.CheckResult(t, context)) {//收藏成功
        	// The broadcast uses key "key_collect_course_add" with an amount of 1, so receivers
        	// listening on that key can bump their count without reloading.
        	OtherUtils.sendBroadcastNumChange(context, "key_collect_course_add", 1);
        }
	}

}
