package com.fz.childmodule.mine.login_pwd;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZSetLoginPwdContract {

    interface View extends FZIBaseView<Presenter> {
        void showPwdSetSuccess();
        void showPwdError();
    }

    interface Presenter extends IBasePresenter {
        /**
         * Both password entries go to the presenter, so the two-entry check lives there and
         * mismatches come back through showPwdError.
         */
        void setLoginPassword(String pwd, String pwdAgain, String loginCode);
    }
}
