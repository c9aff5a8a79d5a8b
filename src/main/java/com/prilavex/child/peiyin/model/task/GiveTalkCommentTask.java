package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;

public class GiveTalkCommentTask extends ProgressTask<Result> {
    public static final String TASK_NAME = "GiveTalkCommentTask";

    private long mCid;
    private int mTeacherUid;
    private String mContent;
    private int mStar;
    private OnLoadFinishListener mOnLoadFinishListener;

    public GiveTalkCommentTask(Activity activity, long cid, int teacher_uid, String content, int star, OnLoadFinishListener listener) {
        super(activity, TASK_NAME);
        mCid = cid;
        mTeacherUid = teacher_uid;
        mContent = content;
        mStar = star;
        mOnLoadFinishListener = listener;
    }

    @Override
    protected Result getData() throws Exception {
        // Arguments go in the order cid, teacher uid, content, star; the content string is passed
        // as given, with no empty check here.
        return NetInterface.getInstance().giveTalkComment(mCid, mTeacherUid, mContent, mStar);
    }

    @Override
    protected void onTaskFinishedBase(Result result) {
        // A null listener simply skips the callback.
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinished(taskName, result);
        }
    }
}
