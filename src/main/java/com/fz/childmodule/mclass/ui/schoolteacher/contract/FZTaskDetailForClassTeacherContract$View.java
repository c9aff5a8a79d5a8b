/*
 * View driven by FZTaskDetailForClassTeacherContract$Presenter. Through it the presenter shows the
 * task, toggles submit, reports empty or successful results, and can reach a Context or close the
 * screen.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.base.mvp.IBaseView;

public interface FZTaskDetailForClassTeacherContract$View extends IBaseView<FZTaskDetailForClassTeacherContract$Presenter> {
    void showTaskDetail( FZTeacherTaskDetail taskDetail );
    Context getContext();
    void setSubmitEnabled( boolean enabled );
    void showReportEmpty();
    void showSubmitSuccess();
    void hideProgress();
    void showReviewDialog();
    void finish();
}
