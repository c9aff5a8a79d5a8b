package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of InstituteTogetherContract: the pieces InstituteTogetherContract.Presenter, InstituteTogetherContract.View gathered as its nested types.
 */
public interface InstituteTogetherContract {

    /**
     * Presenter for institute joining; canJoin, isJoined and isSelected are separate flags.
     */
    interface Presenter extends FZIBasePresenter {
        boolean canJoin();

        String getInstituteName();

        boolean isJoined();

        boolean isSelected();

        void joinTogether();
    }

    /**
     * View for institute joining; it only shows tips.
     */
    interface View extends FZIBaseView<InstituteTogetherContract.Presenter> {
        void showInfo(String message);
    }
}
