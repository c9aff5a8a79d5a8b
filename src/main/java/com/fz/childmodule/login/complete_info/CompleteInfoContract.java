/*
 * The presenter offers a nickname and submits a grade with a nickname; its view then reports
 * completion or finishes to the main screen.
 */
package com.fz.childmodule.login.complete_info;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface CompleteInfoContract {
    interface Presenter extends IBasePresenter {
        String getNickName();

        void submitInfo(int grade, String nickname);
    }

    interface View extends IBaseView<Presenter> {
        void onCompleteSuccess();

        void finishToMain();
    }
}
