/*
 * Deletes a work entry by sending its task_id and a status value to NetInterface.deleteWorkDetail.
 * It then reports the Result to an optional listener under a fixed name.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

/**
 * Class Name: DeleteWorkDetailTask:
 *
 * @Description: 作品删除任务
 */
public class DeleteWorkDetailTask extends
        ProgressTask<Result> {

    private int task_id;
    private int status;
    private OnLoadFinishListener listener;

    public DeleteWorkDetailTask(Context context, int task_id, int status, OnLoadFinishListener listener) {
        // No name is passed to the superclass, which is why the callback below uses a literal.
        super(context);
        this.task_id = task_id;
        this.status = status;
        this.listener = listener;
    }

    @Override
    protected Result getData() throws Exception {
        // status is forwarded unchanged; its allowed values are set by deleteWorkDetail.
        return NetInterface.getInstance().deleteWorkDetail(task_id, status);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        if (listener != null) {

            listener.onLoadFinished("DeleteWorkDetailTask", result);
        }
    }

}
