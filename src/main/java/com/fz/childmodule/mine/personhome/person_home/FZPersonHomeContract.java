package com.fz.childmodule.mine.personhome.person_home;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * mvp 契约类
 */
public interface FZPersonHomeContract {
    /**
     * View for another user's home page, including a header and a follow state.
     */
    interface View extends FZIBaseView<Presenter> {
        void hideLoading();

        void showEmpty();

        void showSpace(FZPersonSpace space);

        void showSpaceHeader(FZPersonSpace space);

        void showFollowState();
    }

    interface Presenter extends IBasePresenter {
        void loadHome();

        void loadSpace();

        /**
         * Follow takes a follow-state string, while unfollow takes no argument.
         */
        void followUser(String followState);

        void unfollowUser();

        void shareHome();

        void reportUser();

        /**
         * Current follow state, which the view reads when it shows the follow state.
         */
        boolean isFollowing();
    }
}
