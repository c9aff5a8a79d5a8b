/*
 * Declares the contract for a student's task detail screen, built on IBasePresenter and IBaseView
 * from com.fz.lib.base.mvp rather than the childbase types. The presenter loads a report and
 * explanations by task and student id and exposes the loaded detail and its list. The view shows
 * the detail, report, sentences, words, toasts and placeholder messages.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import android.content.Context;
import java.util.List;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;

public interface FZTaskDetailStudentConstract {

    interface Presenter extends IBasePresenter{
        FZStudentTaskDetail getStudentTaskDetail();

        int getScoreDifficulty();

        void loadTaskReport(String task_id, String student_id);

        String getClassId();

        String getTaskId();

        List<FZStudentTaskDetail.TaskDetail> getTaskDetailList();

        /**
         * task_type is passed as a string, like both ids.
         */
        void loadExplains(String task_id, String student_id, String task_type);
    }

    interface View extends IBaseView<Presenter>{
        Context getContext();

        // 展示加载页

        // 展示学生端作业数据

        // 展示单独作业报告
        void showReport(TaskDetailReport report);

        // 显示口语作业处理状态

        // 隐藏加载页

        void showToast(String msg);

        /**
         * The flag tells the view whether to show scores along with this detail.
         */
        void showTaskDetail(FZStudentTaskDetail fzStudentTaskDetail, boolean isShowScore);

        void reloadTaskDetail();

        void showSentences(FZDubReportHandle fzDubReportHandle);

        void showWords(FZDubReportHandle fzDubReportHandle);

        /** Shows the message in the place holder, e.g. why the task could not be loaded. */
        void showPlaceholderMessage(String message);
    }
}
