/*
 * Deletes one comment by id through NetInterface.deleteComment while showing the
 * R.string.submitting progress dialog. The listener is notified only when Result.CheckResult
 * accepts the response.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

/**
 * 删除评论
 */
public class DelCommentTask extends ProgressTask<Result> {
    private int commentId;
    private OnLoadFinishListener onLoadFinishListener;

    public DelCommentTask(Context context, String taskName, int commentId, OnLoadFinishListener onLoadFinishListener) {
        super(context);
        // Set directly after the one-argument super call, so it replaces any name that constructor
        // assigned.
        this.taskName = taskName;
        this.commentId = commentId;
        this.onLoadFinishListener = onLoadFinishListener;
        setProgressDialog(R.string.submitting);
    }

    @Override
    protected Result getData() throws Exception {

        return NetInterface.getInstance().deleteComment(context, commentId);
    }

    @Override
    protected void onTaskFinishedBase(Result data) {
        // CheckResult is evaluated first, so a rejected result never reaches the listener, even
        // when one is set.
        if (Result.CheckResult(data,context)&&onLoadFinishListener != null ) {
            onLoadFinishListener.onLoadFinished(taskName, data);
        }

    }
}
