package com.fz.childmodule.mclass.ui.alertIdentity;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of AlertIdentityContract: the pieces AlertIdentityContract.Presenter, AlertIdentityContract.View gathered as its nested types.
 */
public interface AlertIdentityContract {

    interface Presenter extends FZIBasePresenter {
        /**
         * Returns the last identity confirmed by the server; initially the one passed in.
         */
        int getIdentity();
        void changeIdentity(int identity);
        void checkTeacherAuth();
    }

    interface View extends FZIBaseView<AlertIdentityContract.Presenter> {
        /**
         * Called only after the server accepts the change and returns a user.
         */
        void showSaveSuccess();

        /**
         * A status of 0 leads to the auth dialog; any other value switches to identity 1.
         */
        void onTeacherStatus(int status);
    }
}
