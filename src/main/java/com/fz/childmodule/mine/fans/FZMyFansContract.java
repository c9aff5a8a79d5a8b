package com.fz.childmodule.mine.fans;

import com.fz.lib.childbase.FZListDataContract;

public interface FZMyFansContract {
    interface Presenter extends FZListDataContract.Presenter<Object> {
        /** Whether the list is the signed-in user's own. */
        boolean isSelf();

        /** True for the fans list, false for the follows list. */
        boolean isFansPage();

        void search(String keyword);

        void follow(String memberId, int position);

        void toggleFollow(String memberId);

        /** Pins the member to the top of the list. */
        void top(String memberId, int position);

        void cancelTop(String memberId);
    }

    interface View extends FZListDataContract.View<Presenter> {
        void onFollowSuccess(int position);

        void onFollowFail(int position);

        void onTopSuccess();

        void onTopFail();

        void onTopCancelSuccess();

        void onTopCancelFail();
    }
}
