/*
 * Sends a homework reminder for one task id, held as a String, through NetInterface.remindHomework
 * and passes the Result to an optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class RemindHomeworkTask extends ProgressTask<Result> {
    public static final String TASK_NAME = "RemindHomeworkTask";
    private String mTaskId;
    private OnLoadFinishListener mOnLoadFinishListener;

    public RemindHomeworkTask(Context context, String taskid, OnLoadFinishListener listener) {
        super(context, TASK_NAME);
        mTaskId = taskid;
        mOnLoadFinishListener = listener;
    }

    @Override
    protected Result getData() throws Exception {
        // The id string is forwarded unchanged, with no null or empty check.
        return NetInterface.getInstance().remindHomework(mTaskId);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        // Without a listener the Result is ignored.
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinished(taskName, result);
        }
    }

}
