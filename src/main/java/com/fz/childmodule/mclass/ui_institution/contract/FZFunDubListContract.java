package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of FZFunDubListContract: the pieces FZFunDubListContract.Presenter, FZFunDubListContract.View gathered as its nested types.
 */
public interface FZFunDubListContract {

    /**
     * List presenter for dubbing courses; getSelectedCount reports how many are checked before
     * submitSelection.
     */
    interface Presenter extends FZListDataContract.Presenter<FZDubbingCourseBean> {
        int getSelectedCount();

        void selectCourse(int i);

        void setChecked(int i, boolean checked);

        void submitSelection();
    }

    /**
     * List view for dubbing courses with its own empty state.
     */
    interface View extends FZListDataContract.View<FZFunDubListContract.Presenter> {
        void showEmptyView();
    }
}
