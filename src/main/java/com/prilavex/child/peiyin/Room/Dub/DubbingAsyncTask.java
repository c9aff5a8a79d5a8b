/*
 * A background task built on ProgressRoboAsyncTask that is given a course. If the launching
 * activity implements ITaskResult, the task passes it the result on success.
 */
package com.prilavex.child.peiyin.Room.Dub;

import android.app.Activity;

import com.prilavex.child.peiyin.net.entity.Course;
import com.prilavex.child.peiyin.util.ProgressRoboAsyncTask;

public class DubbingAsyncTask extends ProgressRoboAsyncTask<DubEntity> {
    private ITaskResult mTaskResult;
    private Course mCourse;
    private DubEntity dubEntity;

    /**
     * mTaskResult stays null when the activity does not implement ITaskResult, and then results
     * are not forwarded.
     */
    public DubbingAsyncTask(Activity context, Course nvCourse) {
        super(context);
        if (context instanceof ITaskResult)
            mTaskResult = (ITaskResult)context;
        this.mCourse = nvCourse;
    }

    @Override
    protected void onPreExecute() throws Exception {
        super.onPreExecute();
    }

    @Override
    public DubEntity call() throws Exception {
        // Returns null when no course was given, otherwise the dubEntity field.
        if (mCourse == null)
            return null;
        return dubEntity;
    }

    @Override
    protected void onSuccess(DubEntity data) throws Exception {
        super.onSuccess(data);
        if (mTaskResult != null)
            mTaskResult.onSuccess(data);
    }

    @Override
    protected void onException(Exception e) throws RuntimeException {
        super.onException(e);
    }

    public interface ITaskResult {
        public void onSuccess(DubEntity data);
        public void onException(Exception e);
    }
}
