package com.fz.childmodule.mine.personInfo;

import com.fz.childmodule.login.service.User;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * mvp 契约类
 */
public interface PersonInfoContract {
    /**
     * View that displays a single User.
     */
    interface View extends FZIBaseView<Presenter> {

        void showUser(User user);
    }

    interface Presenter extends IBasePresenter {
        void loadUser(String uid);

        /**
         * Requests an update of one user field, named by the string.
         */
        void updateField(String field);

        void saveUser(User user);
    }
}
