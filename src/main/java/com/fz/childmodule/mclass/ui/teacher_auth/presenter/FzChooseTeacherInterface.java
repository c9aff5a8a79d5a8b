/*
 * The presenter loads an auth URL and an auth status; the view gets them back as a web page to
 * load or an FZTeacherAuthStatus to show, or an error.
 */
package com.fz.childmodule.mclass.ui.teacher_auth.presenter;

import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface FzChooseTeacherInterface {
    interface Presenter extends IBasePresenter {

        void loadAuthUrl();

        void loadAuthStatus();
    }

    interface View extends IBaseView<Presenter> {
        void showAuthStatus(FZTeacherAuthStatus status);

        void showError();

        void loadWebPage(String url);
    }
}
