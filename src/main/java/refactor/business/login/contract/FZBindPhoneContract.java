/*
 * Declares the two sides of the phone-binding screen: the presenter requests codes and binds, and
 * the view reports back that a code was sent, the phone is already bound, or the bind succeeded.
 */
package refactor.business.login.contract;

import com.prilavex.child.peiyin.model.entity.User;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZBindPhoneContract{
    interface View2 extends BaseView<Presenter> {
        void showCodeSent();
        void showBindSuccess(User user);
        void showPhoneBound();
    }

    interface Presenter extends FZIBasePresenter {
        void getCode(String phone, boolean isVoice);
        void bind(String phone, String password, String userName, String verifyCode);
        boolean isJumpToMain();
    }
}
