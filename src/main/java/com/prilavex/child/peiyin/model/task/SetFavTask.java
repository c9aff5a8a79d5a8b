/*
 * Adds a course or album to favourites through NetInterface.collectFav without a progress dialog.
 * It records success in preferences and tells an optional listener whether the call succeeded.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.PreferenceUtils;

public class SetFavTask extends ProgressTask<Result> {

    public static final String TASK_NAME = "SetFavTask";
    private OnLoadFinishListener onLoadFinishListener;
    private String courseId;
    private String albumId;

    public SetFavTask(Context context, String courseId, String albumId, OnLoadFinishListener loadFinishListener) {
        super(context, TASK_NAME);
        this.courseId = courseId;
        this.albumId = albumId;
        this.onLoadFinishListener = loadFinishListener;
        setShowProgressDialog(false);
    }

    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().collectFav(context, courseId, albumId);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        if (Result.CheckResult(result, context)) {
            // On success the preference key_collect_course_add is set to 1; failure leaves it
            // untouched.
            PreferenceUtils.putInt(context, "key_collect_course_add", 1);
        }
        if (onLoadFinishListener != null) {
            // The listener receives a boxed Boolean from a second CheckResult call, not the Result
            // object itself.
            onLoadFinishListener.onLoadFinished(taskName, Result.CheckResult(result, context));
        }
    }
}
