/*
 * MVP contract for changing the password: the presenter submits the old and new passwords, and the
 * view is told on success.
 */
package refactor.business.setting.contract;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZChangePwdContract {

    interface ChangePwdView extends BaseView<Presenter> {

        void onPwdChanged();
    }

    interface Presenter extends FZIBasePresenter {

        void changePwd(String oldPwd, String newPwd);
    }
}
