package com.fz.childmodule.mine.learnstage;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface LearnStageContract {

    interface View extends FZIBaseView<Presenter> {
        /**
         * Passes progress as a completed count and a total count, for example 3 of 10 tasks.
         */
        void showStageProgress(int taskCur, int taskAll);
        void showStageDetail(int subjectId, int stageId );
        void showLoading();
    }

    interface Presenter extends IBasePresenter {
        void loadStages();
        /**
         * Positions are indexes into the stage list the presenter has loaded.
         */
        void selectStage(int position);
        void openStage(int position);
    }
}
