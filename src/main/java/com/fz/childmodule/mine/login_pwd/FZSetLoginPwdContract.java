package com.fz.childmodule.mine.login_pwd;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZSetLoginPwdContract {

    interface View extends FZIBaseView<Presenter> {
        void onPasswordSetSuccess();

        /** Closes the wait dialog after a failed request. */
        void hideWaitDialog();
    }

    interface Presenter extends IBasePresenter {
        /**
         * Both password entries go to the presenter, so the two-entry check lives there and
         * mismatches come back through showPwdError.
         */
        /** Sets the first password of the signed-in user (uid and auth token identify them). */
        void setPassword(String uid, String auth_token, String password);
    }
}
