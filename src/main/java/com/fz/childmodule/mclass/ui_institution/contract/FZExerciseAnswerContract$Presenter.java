/*
 * Presenter calls for answering exercises: getters for the current record, group name and task id,
 * plus loadData, submitAnswer, and request, which takes an FZNetBaseSubscriber.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.ExerciseExerciseRecord;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;

import java.util.ArrayList;

public interface FZExerciseAnswerContract$Presenter extends FZIBasePresenter {
    /**
     * Returns a raw ArrayList, so callers must cast its elements.
     */
    ArrayList getAnswerList();

    ExerciseExerciseRecord getCurrentRecord();

    String getGroupName();

    String getTaskId();

    void loadData();

    void request(FZNetBaseSubscriber subscriber);

    void submitAnswer();
}
