/*
 * Presenter for a report exercise flow: move to the next exercise, check whether all are answered,
 * submit and finish. Exercise and answer lists come back as raw List values.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZReportExerciseContract$Presenter extends FZIBasePresenter {
    void nextExercise();

    void submitAnswers();

    void finishExercise();

    boolean isAllAnswered();

    String getTaskTitle();

    String getTaskId();

    int getTaskType();

    List getExerciseList();

    List getAnswerList();
}
