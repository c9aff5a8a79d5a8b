/*
 * The presenter binds a phone number with its area code, source and open ID; its view then opens
 * code entry.
 */
package com.fz.childmodule.login.third_new_userbind;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface ThirdNewUserBindContract {
    interface Presenter extends IBasePresenter {
        void bindPhone(String phoneNumber, int areaCode, String source, String openId);
    }

    interface View extends IBaseView<Presenter> {
        void openCodeEnter();
    }
}
