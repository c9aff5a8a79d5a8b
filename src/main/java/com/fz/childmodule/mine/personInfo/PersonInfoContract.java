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

        /** The user after the new avatar was saved. */
        void refreshUserInfo(User user);
    }

    interface Presenter extends IBasePresenter {
        /** Saves the uploaded picture (its key) as the avatar. */
        void updateAvatar(String imgKey);

        /** Saves the profile fields that are set on user. */
        void updateUser(User user);

        /** Saves the uploaded picture (its key) as the home page cover. */
        void updateCover(String imgKey);
    }
}
