package com.fz.childmodule.mclass.ui.task_detail;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;

/**
 * Contract for the student side of the task detail screen.
 */
public interface FZTaskDetailStudentConstract {

    interface Presenter extends IBasePresenter{
        //  获取作业类型
        int getTaskType();
        // 加载学生端作业数据
        void loadStudentTask(String taskId, String source);

        //  提交口语作业报告
        void submitDubReport(String taskId, String path, String reportAudioPath);
    }

    interface View extends IBaseView<Presenter>{
        // 展示加载页
        void showLoading();

        // 展示学生端作业数据
        void showStudentTask(FZStudentTaskDetail task, boolean is_report);

        // 展示单独作业报告
        void showReport(TaskDetailReport report);

        // 显示口语作业处理状态
        void showReportHandle(FZDubReportHandle handle);

        // 隐藏加载页
        void hideLoading();

        /**
         * Shows the final outcome of a spoken report, apart from showReportHandle, which shows its
         * progress.
         */
        void showReportResult(FZDubReportHandle handle);

        void showToast(String msg);
    }
}
