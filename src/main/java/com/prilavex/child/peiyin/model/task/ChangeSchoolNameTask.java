/*
 * Renames a school through the same NetInterface.editClazzName call used for groups, with type
 * "school", and reports the Result to an optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class ChangeSchoolNameTask extends ProgressTask<Result> {

    public static final String TASK_NAME = "ChangeSchoolNameTask";

    private int mGoupId;
    private String mName;
    private OnLoadFinishListener mOnLoadFinishListener;

    public ChangeSchoolNameTask(Context context, int mGoupId, String mName, OnLoadFinishListener mOnLoadFinishListener) {
        super(context, TASK_NAME);
        this.mGoupId = mGoupId;
        this.mName = mName;
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    @Override
    protected Result getData() throws Exception {
        // Only this literal differs from ChangeClazzNameTask.
        return NetInterface.getInstance().editClazzName("school", mGoupId, mName);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        if (mOnLoadFinishListener != null)
            mOnLoadFinishListener.onLoadFinished(taskName, result);
    }
}
