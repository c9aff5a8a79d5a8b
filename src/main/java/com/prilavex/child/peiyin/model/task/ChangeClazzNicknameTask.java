/*
 * Changes a member's nickname in one class through NetInterface.changeClazzMemberName. It passes
 * the returned FZClassMemberBean to an optional listener, so the caller gets the updated member
 * rather than a bare status.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.net.NetInterface;

import refactor.business.school.model.bean.FZClassMemberBean;

public class ChangeClazzNicknameTask extends ProgressTask<FZClassMemberBean> {

    public static final String TASK_NAME = "ChangeClazzNicknameTask";

    private int mClazzId;
    private String mNickname;
    private OnLoadFinishListener mOnLoadFinishListener;

    public ChangeClazzNicknameTask(Context context, int mClazzId, String mNickname,
                                   OnLoadFinishListener mOnLoadFinishListener) {
        super(context, TASK_NAME);
        this.mClazzId = mClazzId;
        this.mNickname = mNickname;
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    @Override
    protected FZClassMemberBean getData() throws Exception {
        // The class id and nickname are forwarded unchanged; an empty nickname is not rejected
        // here.
        return NetInterface.getInstance().changeClazzMemberName(mClazzId, mNickname);
    }

    @Override
    protected void onTaskFinishedBase(FZClassMemberBean result) {
        if (mOnLoadFinishListener != null)
            mOnLoadFinishListener.onLoadFinished(taskName, result);
    }
}
