/*
 * Uploads an image as the cover of one class by passing the stored path, wrapped in a File, to
 * NetInterface.changeClazzAvatar, then forwards the returned string to an optional listener.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.net.NetInterface;

import java.io.File;

public class ChangeClazzCoverTask extends ProgressTask<String> {

    public static final String TASK_NAME = "ChangeClazzCoverTask";

    private int mClazzId;
    private String mAvatarFilePath;
    private OnLoadFinishListener mOnLoadFinishListener;

    public ChangeClazzCoverTask(Context context, int mClazzId, String mAvatarFilePath,
                                OnLoadFinishListener mOnLoadFinishListener) {
        super(context, TASK_NAME);
        this.mClazzId = mClazzId;
        this.mAvatarFilePath = mAvatarFilePath;
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    @Override
    protected String getData() throws Exception {
        // The File is built only when the task runs, so the path is not checked at construction.
        return NetInterface.getInstance().changeClazzAvatar(mClazzId, new File(mAvatarFilePath));
    }

    @Override
    protected void onTaskFinishedBase(String result) {
        // The string is passed through unparsed; its meaning is defined by changeClazzAvatar.
        if (mOnLoadFinishListener != null)
            mOnLoadFinishListener.onLoadFinished(taskName, result);
    }
}
