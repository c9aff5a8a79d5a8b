/*
 * Renames a group by calling NetInterface.editClazzName with the type "group", the id and the new
 * name, then reports the Result to an optional listener. ChangeSchoolNameTask makes the same call
 * with type "school".
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class ChangeClazzNameTask extends ProgressTask<Result> {

    public static final String TASK_NAME = "ChangeClazzNameTask";

    private int mGoupId;
    private String mName;
    private OnLoadFinishListener mOnLoadFinishListener;

    public ChangeClazzNameTask(Context context, int mGoupId, String mName, OnLoadFinishListener mOnLoadFinishListener) {
        super(context, TASK_NAME);
        this.mGoupId = mGoupId;
        this.mName = mName;
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    @Override
    protected Result getData() throws Exception {
        // The "group" literal selects which kind of entity editClazzName renames.
        return NetInterface.getInstance().editClazzName("group", mGoupId, mName);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        if (mOnLoadFinishListener != null)
            mOnLoadFinishListener.onLoadFinished(taskName, result);
    }
}
