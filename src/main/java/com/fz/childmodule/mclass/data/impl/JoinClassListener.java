/*
 * Join-result callback; the TYPE constants give 0 and 1 for the success type argument.
 */
package com.fz.childmodule.mclass.data.impl;

/**
 * describe 加入班级的结果回调
 */
public interface JoinClassListener {

    int TYPE_NOMAL = 0;
    int TYPE_INSTITUTE = 1;

    void onJoinSuccess(int type);
    void onJoinFail();
}
