/*
 * Submits a comment with text and a star rating for a given id and teacher id, then reports the
 * returned Result to an optional listener. All inputs are captured once in the constructor and
 * sent unchanged in getData.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class GiveForeignCommentTask extends ProgressTask<Result> {
    public static final String TASK_NAME = "GiveForeignCommentTask";

    private String content;
    private int star;
    private OnLoadFinishListener onLoadFinishListener;

    private final int id;
    private final String tch_id;

    public GiveForeignCommentTask(Context context, int id, String tch_id, String content, int star, OnLoadFinishListener loadFinishListener) {
        super(context, TASK_NAME);
        this.id = id;
        this.tch_id = tch_id;
        this.content = content;
        this.star = star;
        this.onLoadFinishListener = loadFinishListener;
    }

    @Override
    protected Result getData() throws Exception {
        // Here tch_id is a String, unlike the int teacher uid that GiveTalkCommentTask sends.
        return NetInterface.getInstance().giveForeignComment(id, tch_id, content, star);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        if (onLoadFinishListener != null) {
            onLoadFinishListener.onLoadFinished(taskName, result);
        }
    }
}
