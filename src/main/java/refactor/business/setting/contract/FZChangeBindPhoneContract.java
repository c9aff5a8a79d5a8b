/*
 * MVP contract for changing the bound phone. The presenter requests a verification code and
 * submits the change; the view shows a countdown, code or bind errors, and success.
 */
package refactor.business.setting.contract;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZChangeBindPhoneContract {

    interface ChangeBindPhoneView extends BaseView<Presenter> {

        void showCodeCountdown(int time);

        void showCodeError(String msg);

        void showBindError(String msg);

        void onBindPhoneChanged();
    }

    interface Presenter extends FZIBasePresenter {

        void getCode(String mobile, int sendType, int loginOrReg, int bizType);

        void changeBindPhone(String mobile, String code, String oldPwd);
    }
}
