/*
 * Sends a task id and status to NetInterface.overClazzTask and forwards the returned Result, with
 * the task name, to an optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class OverClazzTaskTask extends ProgressTask<Result> {

    public static final String TASK_NAME = "OverClazzTaskTask";
    private OnLoadFinishListener mOnLoadFinishListener;
    private int mTaskId;
    private int mStatus;

    public OverClazzTaskTask(Context context, int task_id, int status, OnLoadFinishListener listener) {
        super(context, TASK_NAME);
        mTaskId = task_id;
        mStatus = status;
        mOnLoadFinishListener = listener;
    }

    @Override
    protected Result getData() throws Exception {
        // No range check is applied to the status or the task id before the call.
        return NetInterface.getInstance().overClazzTask(mTaskId, mStatus);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        // Skipped when the listener is null.
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinished(taskName, result);
        }
    }

}
