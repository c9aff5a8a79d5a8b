/*
 * Lists presenter actions for a person-home screen: loading the person space, toggling follow,
 * blocking or unblocking the user, and setting a remark.
 */
package com.fz.childmodule.mine.personHome.person_home;

import com.fz.lib.base.mvp.IBasePresenter;

public interface FZPersonHomeContract$Presenter extends IBasePresenter {
    void setRemark(String string);

    void toggleFollow();

    void loadPersonSpace();

    boolean isSelf();

    void blockUser();

    void unblockUser();

    void toggleFollowQuietly();
}
