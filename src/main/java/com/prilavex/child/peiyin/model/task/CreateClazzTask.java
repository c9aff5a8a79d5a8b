/*
 * Creates a class from a name and an info text via NetInterface.createClazz and passes the
 * returned Clazz, rather than a status, to an optional listener under taskName.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Clazz;
import com.prilavex.child.peiyin.net.NetInterface;

public class CreateClazzTask extends ProgressTask<Clazz> {

    public static final String TASK_NAME = "CreateClazzTask";

    private String mName;
    private String mInfo;
    private OnLoadFinishListener mOnLoadFinishListener;

    public CreateClazzTask(Context context, String mName, String mInfo, OnLoadFinishListener mOnLoadFinishListener) {
        super(context, TASK_NAME);
        this.mName = mName;
        this.mInfo = mInfo;
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    @Override
    protected Clazz getData() throws Exception {
        // Name and info are not checked here before sending.
        return NetInterface.getInstance().createClazz(mName, mInfo);
    }

    @Override
    protected void onTaskFinishedBase(Clazz clazz) {
        if (mOnLoadFinishListener != null)
            mOnLoadFinishListener.onLoadFinished(taskName, clazz);
    }
}
