/*
 * Lets the exercise presenter enable or disable the next and submit controls and render a student
 * task detail.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBaseView;

public interface FZReportExerciseContract$View extends FZIBaseView<FZReportExerciseContract$Presenter> {
    void setNextEnabled(boolean enabled);

    void setSubmitEnabled(boolean enabled);

    void showTaskDetail(FZStudentTaskDetail taskDetail);
}
