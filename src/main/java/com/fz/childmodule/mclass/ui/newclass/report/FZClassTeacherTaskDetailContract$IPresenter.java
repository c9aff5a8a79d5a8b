/*
 * Presenter contract exposing the task id, the task type and the ended flag, plus a call to load
 * data.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

import com.fz.lib.childbase.FZIBasePresenter;

public interface FZClassTeacherTaskDetailContract$IPresenter extends FZIBasePresenter {
    String getTaskId();
    int getTaskType();
    boolean isEnd();

    void loadData();

}
