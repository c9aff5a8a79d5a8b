package com.fz.childmodule.stage.evaluate.ui.result;

import com.fz.childmodule.stage.evaluate.bean.TestResultRemoteBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

/**
 * Contract pairing the test result screen's view with its presenter, which loads the result and
 * submits it.
 */
public interface TestResultConstract {

    interface View extends IBaseView<Presenter> {

        void showLoading();

        void showResult(TestResultRemoteBean remoteBean);

        void showError(String msg);

        void setSubmitEnabled(boolean enable);
    }

    /**
     * The presenter drives the view through loading, result or error states.
     */
    interface Presenter extends IBasePresenter {

        void loadResult();

        /** How the result screen was opened (the show type it was started with). */
        int getShowType();
    }
}
