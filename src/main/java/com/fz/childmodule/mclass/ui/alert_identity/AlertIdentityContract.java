/*
 * Declares the view and presenter contract for picking an identity and requesting teacher
 * authentication, where the view receives an authentication status code and a notice when the
 * identity changes.
 */
package com.fz.childmodule.mclass.ui.alert_identity;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface AlertIdentityContract {

    interface View extends FZIBaseView<AlertIdentityContract.Presenter> {


        void showTeacherAuthResult(int status);

        void onIdentityChanged();
    }

    interface Presenter extends FZIBasePresenter {
        int  getIdentity();
        void setIdentity(int  identity);
        void confirm();


        void requestTeacherAuth();

        void changeIdentity(int identity);
    }

}
