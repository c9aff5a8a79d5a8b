/*
 * Retrieves a WonderAct via NetInterface.getActUrl and hands it to an optional listener along with
 * the base class's task name.
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.WonderAct;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetWonderActiveTask extends ProgressTask<WonderAct> {

    /**
     * Callers that match on the task name should compare against this value, "GetUgcActiveTask",
     * not the class name.
     */
    public static final String TASK_NAME = "GetUgcActiveTask";
    private OnLoadFinishListener mOnLoadFinishListener;

    public GetWonderActiveTask(Activity activity, OnLoadFinishListener listener) {
        super(activity, false, TASK_NAME);
        mOnLoadFinishListener = listener;
    }

    @Override
    protected WonderAct getData() throws Exception {
        return NetInterface.getInstance().getActUrl();
    }

    @Override
    protected void onTaskFinishedBase(WonderAct result) {
        // Skipped when no listener was given.
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinished(taskName, result);
        }
    }

}
