package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.ClassExercise;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.impl.ImplExerciseTch;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZInsTeacherTaskDetailContract: the pieces FZInsTeacherTaskDetailContract.IPresenter, FZInsTeacherTaskDetailContract.IView gathered as its nested types.
 */
public interface FZInsTeacherTaskDetailContract {

    /**
     * Teacher task detail presenter; isEditable, isFinished and isSubmitted describe the task's state
     * and gate which actions are offered.
     */
    interface IPresenter extends FZIBasePresenter {
        List<ImplExerciseTch> getExerciseList();

        String getClassName();

        ClassExercise getClassExercise();

        String getDeadline();

        List<ImplExerciseTch> getStudentList();

        FZTeacherTaskDetail getTaskDetail();

        String getTaskId();

        String getTaskName();

        int getTaskType();

        boolean isEditable();

        boolean isFinished();

        boolean isSubmitted();

        void loadData();

        /**
         * Takes the same three string arguments as updateTask.
         */
        void publishTask(String first, String second, String third);

        void refreshTask();

        void remind();

        void updateTask(String first, String second, String third);

        void cancelTask();
    }

    /**
     * Task detail view; showResult carries a success flag together with a message for the outcome of
     * an action.
     */
    interface IView extends FZIBaseView<FZInsTeacherTaskDetailContract.IPresenter> {
        Context getContext();

        void hideLoading();

        void showEmpty();

        void showLoading();

        void showNetError();

        void showReport(FZTaskReportDetail reportDetail);

        void showRemindDone();

        void showResult(boolean success, String message);

        void showTaskDetail(FZTeacherTaskDetail taskDetail);

        /**
         * Refreshes a task that is already shown, while showTaskDetail handles the first display.
         */
        void updateTaskDetail(FZTeacherTaskDetail taskDetail);

        void finishActivity();

        void trackClassStarClick();

        void showRemindSuccess();
    }
}
