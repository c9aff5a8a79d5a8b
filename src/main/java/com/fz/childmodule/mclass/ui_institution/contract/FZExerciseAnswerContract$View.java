/*
 * View calls for answering exercises: a loading flag, display of an ExerciseGroupDetail, and a
 * message.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.ExerciseGroupDetail;
import com.fz.lib.childbase.FZIBaseView;

public interface FZExerciseAnswerContract$View extends FZIBaseView<FZExerciseAnswerContract$Presenter> {
    void setLoading(boolean loading);

    void showGroupDetail(ExerciseGroupDetail exerciseGroupDetail);

    void showMessage(String message);
}
