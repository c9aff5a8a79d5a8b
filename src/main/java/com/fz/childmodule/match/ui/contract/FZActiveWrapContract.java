package com.fz.childmodule.match.ui.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * The check-in activity home: tabs of all activities and of the user's own.
 */
public interface FZActiveWrapContract {

    interface View extends FZIBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        /** True when the user may create activities here (the created tab is offered). */
        boolean isCreateMode();

        /** The institution of the activities; null when the home is not an institution's. */
        String getInstitutionId();

        /** True when the home is opened to join an activity. */
        boolean isJoinMode();
    }
}
