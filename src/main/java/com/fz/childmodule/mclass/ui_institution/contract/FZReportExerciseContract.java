package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZReportExerciseContract: the pieces FZReportExerciseContract.Presenter, FZReportExerciseContract.View gathered as its nested types.
 */
public interface FZReportExerciseContract {

    /**
     * Presenter for report exercises; the exercise and answer lists are raw List types.
     */
    interface Presenter extends FZIBasePresenter {
        void nextExercise();

        void submitAnswers();

        void finishExercise();

        /**
         * Reports whether every exercise has an answer.
         */
        boolean isAllAnswered();

        String getTaskTitle();

        String getTaskId();

        int getTaskType();

        List getExerciseList();

        List getAnswerList();
    }

    /**
     * View for report exercises; the presenter switches the next and submit controls on or off.
     */
    interface View extends FZIBaseView<FZReportExerciseContract.Presenter> {
        void setNextEnabled(boolean enabled);

        void setSubmitEnabled(boolean enabled);

        void showTaskDetail(FZStudentTaskDetail taskDetail);
    }
}
