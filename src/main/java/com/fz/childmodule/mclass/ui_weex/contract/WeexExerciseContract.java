package com.fz.childmodule.mclass.ui_weex.contract;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;

import java.util.List;

/**
 * The exercise task page (a Weex page): the presenter saves the answers given so far.
 */
public interface WeexExerciseContract {

    interface View extends IBaseView {
    }

    interface Presenter extends FZIBasePresenter {
        /**
         * Saves the answers (one record per exercise) and the time spent, in seconds, for the
         * task of an institution; the subscriber hears the outcome.
         */
        void submitExercise(String instituteId, String taskId, int totalTime, List exerciseList, FZNetBaseSubscriber subscriber);
    }
}
