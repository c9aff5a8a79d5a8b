/*
 * Sends an allow-students-in setting for one group through NetInterface.allowStudentIn and hands
 * the returned Result to an optional listener under taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class AllowStudentInClazzTask extends ProgressTask<Result> {

    public static final String TASK_NAME = "AllowStudentInClazzTask";

    private int mGoupId;
    /**
     * Forwarded as is; which values are accepted is decided by allowStudentIn.
     */
    private int mAllow;
    private OnLoadFinishListener mOnLoadFinishListener;

    public AllowStudentInClazzTask(Context context, int mGoupId, int mAllow, OnLoadFinishListener mOnLoadFinishListener) {
        super(context, TASK_NAME);
        this.mGoupId = mGoupId;
        this.mAllow = mAllow;
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().allowStudentIn(mGoupId, mAllow);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        // With a null listener the Result is simply not reported.
        if (mOnLoadFinishListener != null)
            mOnLoadFinishListener.onLoadFinished(taskName, result);
    }
}
