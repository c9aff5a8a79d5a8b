/*
 * Creates an assignment for a group by passing the group id, course list, remark, start time and
 * finish time, all as strings, to NetInterface.addClazzTask. It then reports the Result to an
 * optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class ClazzAddTaskTask extends ProgressTask<Result> {

    public static final String TASK_NAME = "ClazzAddTaskTask";

    /**
     * All values are kept as strings and sent without parsing, so formatting the id, course list
     * and times is up to the caller.
     */
    private String mGroupId;
    private String mCourseList;
    private String mRemark;
    private String mStartTime;
    private String mFinishTime;
    private OnLoadFinishListener mOnLoadFinishListener;

    public ClazzAddTaskTask(Context context, String mGroupId, String mCourseList, String mRemark,
                            String mStartTime, String mFinishTime, OnLoadFinishListener mOnLoadFinishListener) {
        super(context, TASK_NAME);
        this.mGroupId = mGroupId;
        this.mCourseList = mCourseList;
        this.mRemark = mRemark;
        this.mStartTime = mStartTime;
        this.mFinishTime = mFinishTime;
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    @Override
    protected Result getData() throws Exception {
        // Argument order must match addClazzTask: group, courses, remark, start, finish.
        return NetInterface.getInstance().addClazzTask(mGroupId, mCourseList, mRemark, mStartTime,
                mFinishTime);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        // With a null listener the Result is dropped.
        if (mOnLoadFinishListener != null)
            mOnLoadFinishListener.onLoadFinished(taskName, result);
    }
}
