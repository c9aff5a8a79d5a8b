/*
 * Joins a class using a code and a name, and gives the Clazz that NetInterface.joinClazz returns
 * to an optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Clazz;
import com.prilavex.child.peiyin.net.NetInterface;

public class JoinClazzTask extends ProgressTask<Clazz> {
    public static final String TASK_NAME = "JoinClazzTask";
    private String mCode;
    private String mName;
    private OnLoadFinishListener mOnLoadFinishListener;

    public JoinClazzTask(Context context, String code, String name, OnLoadFinishListener listener) {
        super(context, TASK_NAME);
        mCode = code;
        mName = name;
        mOnLoadFinishListener = listener;
    }

    @Override
    protected Clazz getData() throws Exception {
        // Neither code nor name is validated here; empty or null values go straight to the network
        // call.
        return NetInterface.getInstance().joinClazz(mCode, mName);
    }

    @Override
    protected void onTaskFinishedBase(Clazz result) {
        // Without a listener the Clazz is dropped.
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinished(taskName, result);
        }
    }

}
