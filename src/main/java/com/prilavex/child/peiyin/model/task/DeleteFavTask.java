/*
 * Deletes one collected item by its id string through NetInterface.delectCollect without a
 * progress dialog. There is no listener: on finish, the Result is only handed to
 * Result.CheckResult with the context.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

/**
 * Class Name: DeleteFavTask:
 *
 * @Description: 删除收藏的任务
 */
public class DeleteFavTask extends ProgressTask<Result> {
    private String collectId;

    public DeleteFavTask(Context context, String collectId) {
        super(context);
        this.collectId = collectId;
        setShowProgressDialog(false);
    }

    @Override
    protected Result getData() throws Exception {
        return NetInterface.getInstance().delectCollect(context, collectId);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        // Nothing else in this task depends on the value CheckResult returns.
        if (Result.CheckResult(result, context)) {
        }
    }

}
