package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.ExerciseExerciseRecord;
import com.fz.childmodule.mclass.data.bean.ExerciseGroupDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import java.util.ArrayList;

/**
 * Contract of FZExerciseAnswerContract: the pieces FZExerciseAnswerContract.Presenter, FZExerciseAnswerContract.View gathered as its nested types.
 */
public interface FZExerciseAnswerContract {

    /**
     * Presenter for answering an exercise; request hands callers a subscriber for network results.
     */
    interface Presenter extends FZIBasePresenter {
        ArrayList getAnswerList();

        ExerciseExerciseRecord getCurrentRecord();

        String getGroupName();

        String getTaskId();

        void loadData();

        void request(FZNetBaseSubscriber subscriber);

        void submitAnswer();
    }

    /**
     * View for answering an exercise; loading state is a flag rather than separate show and hide
     * calls.
     */
    interface View extends FZIBaseView<FZExerciseAnswerContract.Presenter> {
        void setLoading(boolean loading);

        void showGroupDetail(ExerciseGroupDetail exerciseGroupDetail);

        void showMessage(String message);
    }
}
