/*
 * Grade and semester picker contract: the presenter records a grade and a semester and then
 * submits them, and the view shows loading and is told of success or failure with both values
 * passed back.
 */
package com.fz.childmodule.mine.learnstage;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface LearnStageContract {

    interface View extends FZIBaseView<Presenter> {
        void onGradeSaved(int grade, int semester);

        void onGradeSaveFailed(int grade, int semester);

        void showLoading();
    }

    interface Presenter extends IBasePresenter {
        void selectGrade(int grade);

        void setSemester(int semester);

        /** Saves the chosen grade and semester. */
        void submit();
    }
}
