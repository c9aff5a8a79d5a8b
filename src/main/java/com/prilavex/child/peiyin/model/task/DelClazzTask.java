/*
 * Sends a delete request built from a type, a class id and a uid string through
 * NetInterface.delClazz and reports the Result to an optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class DelClazzTask extends ProgressTask<Result> {

    public static final String TASK_NAME = "DelClazzTask";

    private int mType;
    private int mClazzId;
    /**
     * Kept as a string and forwarded unchanged; how type, id and uid combine is decided by
     * delClazz.
     */
    private String mDelUid;
    private OnLoadFinishListener mOnLoadFinishListener;

    public DelClazzTask(Context context, int mType, int mClazzId, String mDelUid, OnLoadFinishListener mOnLoadFinishListener) {
        super(context, TASK_NAME);
        this.mType = mType;
        this.mClazzId = mClazzId;
        this.mDelUid = mDelUid;
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    @Override
    protected Result getData() throws Exception {
        // All three values are passed in constructor order: type, class id, uid.
        return NetInterface.getInstance().delClazz(mType, mClazzId, mDelUid);

    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        if (mOnLoadFinishListener != null)
            mOnLoadFinishListener.onLoadFinished(taskName, result);
    }
}
