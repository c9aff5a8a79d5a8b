/*
 * Calls NetInterface.addAttention for one uid without a progress dialog. On finish, the listener
 * receives the uid that was acted on rather than the server Result, so this callback carries no
 * success flag.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class AttentionTask extends ProgressTask<Result> {
    private int uid;
    private OnLoadFinishListener iResuleSuccess;
    public static final String TASK_NAME = "AttentionTask";

    public AttentionTask(Context context, int uid,
                         OnLoadFinishListener iResuleSuccess) {
        super(context, TASK_NAME);
        this.uid = uid;
        this.iResuleSuccess = iResuleSuccess;
        setShowProgressDialog(false);
    }

    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().addAttention(context, uid);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        if (iResuleSuccess != null) {
            // The uid, not the Result, is passed on; DelAttentionTask does the same, so taskName
            // is what tells the two apart.
            iResuleSuccess.onLoadFinished(taskName, uid);
        }
    }

}
