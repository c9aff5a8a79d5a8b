package com.fz.childmodule.mclass.ui.teacher_auth.presenter;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface FZTeacherAuthInterface {
    interface Presenter extends IBasePresenter {
        /**
         * Sends a teacher certification request; every field is passed as a string, including the
         * picture.
         */
        void submitAuth(String machine_code,String school_id,String standard_id,String name,String pic,String mobile);
    }

    interface View extends IBaseView<Presenter> {
        void showSuccess();
        void showError();
    }
}
