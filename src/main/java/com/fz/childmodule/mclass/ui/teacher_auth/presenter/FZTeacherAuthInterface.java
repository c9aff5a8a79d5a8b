/*
 * Lets a view pass the auth form fields (names, mobile, school details, school type and a picture
 * path) to the presenter, which replies through a network-error or submitted callback.
 */
package com.fz.childmodule.mclass.ui.teacher_auth.presenter;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface FZTeacherAuthInterface {
    interface Presenter extends IBasePresenter {

        void submitAuth(String name, String certName, String mobile, String school, String schoolArea, String picPath, int schoolType, String schoolName);
    }

    interface View extends IBaseView<Presenter> {

        void showNetworkError();

        void onAuthSubmitted();
    }
}
