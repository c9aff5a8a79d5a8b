/*
 * Calls NetInterface.delAttention for one uid without a progress dialog, mirroring AttentionTask.
 * The listener receives the uid rather than the server Result.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class DelAttentionTask extends ProgressTask<Result> {
    private int uid;
    private OnLoadFinishListener iResuleSuccess;
    public static final String TASK_NAME = "DelAttentionTask";

    public DelAttentionTask(Context context, int uid,
                            OnLoadFinishListener iResuleSuccess) {
        super(context, TASK_NAME);
        this.uid = uid;
        this.iResuleSuccess = iResuleSuccess;
        setShowProgressDialog(false);
    }

    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().delAttention(context, uid);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        if (iResuleSuccess != null) {
            // Same call shape as AttentionTask, so a shared listener can tell the two apart only
            // by taskName.
            iResuleSuccess.onLoadFinished(taskName, uid);
        }
    }

}
