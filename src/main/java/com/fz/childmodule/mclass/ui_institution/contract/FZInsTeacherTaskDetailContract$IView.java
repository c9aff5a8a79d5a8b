/*
 * View calls for the task detail: loading, empty and network-error states, showing a task detail
 * or an FZTaskReportDetail, confirming a reminder, a success flag with a message, and a separate
 * updateTaskDetail call.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.childbase.FZIBaseView;

public interface FZInsTeacherTaskDetailContract$IView extends FZIBaseView<FZInsTeacherTaskDetailContract$IPresenter> {
    Context getContext();

    void hideLoading();

    void showEmpty();

    void showLoading();

    void showNetError();

    void showReport(FZTaskReportDetail reportDetail);

    void showRemindDone();

    void showResult(boolean success, String message);

    void showTaskDetail(FZTeacherTaskDetail taskDetail);

    void updateTaskDetail(FZTeacherTaskDetail taskDetail);
}
