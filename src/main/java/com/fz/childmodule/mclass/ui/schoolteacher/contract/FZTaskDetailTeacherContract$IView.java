/*
 * View driven by FZTaskDetailTeacherContract$IPresenter. It exposes a Context and a loading toggle
 * named pullUpMore. The presenter pushes into it the course list (an ArrayList of
 * FZTask.TaskCourse), the task detail, a report, the title, and the no-data and save-success
 * states.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;

public interface FZTaskDetailTeacherContract$IView extends FZIBaseView<FZTaskDetailTeacherContract$IPresenter> {
    Context getContext();
    void setLoading( boolean pullUpMore );
    void showCourses( ArrayList<FZTask.TaskCourse> taskCourses );
    void showDetail( FZTeacherTaskDetail fzTeacherTaskDetail );
    void showNoData();
    void showReport( FZTaskReportDetail fzTaskReportDetail );
    void showSaveSuccess();
    void showTitle( String title );
}
