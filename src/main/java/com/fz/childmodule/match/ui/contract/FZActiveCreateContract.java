package com.fz.childmodule.match.ui.contract;

import android.content.Context;

import com.fz.childmodule.match.data.javabean.FZActiveCreateInfo;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * The create-activity form and its presenter.
 */
public interface FZActiveCreateContract {

    interface IView extends FZIBaseView<IPresenter> {
        Context getContext();
    }

    interface IPresenter extends IBasePresenter {
        /** Checks the form and creates (previews) the activity. */
        void createActive(FZActiveCreateInfo info);

        String getInstitutionId();
    }
}
