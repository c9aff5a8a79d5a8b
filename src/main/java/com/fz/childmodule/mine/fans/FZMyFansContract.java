package com.fz.childmodule.mine.fans;

import com.fz.lib.childbase.FZListDataContract;

public interface FZMyFansContract {

    interface Presenter extends FZListDataContract.Presenter<Object> {

        boolean hasNextPage();

        boolean hasMoreFans();

        void followFan(String uid);

        /**
         * Unlike followFan, this variant also receives the list position, so the view can refresh
         * that one row.
         */
        void followFanAt(String uid, int addr);

        void unfollowFan(String uid);

        /**
         * Takes the row position as well as the uid, mirroring followFanAt.
         */
        void unfollowFanAt(String uid, int addr);

        void removeFan(String uid);

    }

    interface View extends FZListDataContract.View<Presenter> {

        void updateFanCount(int count);

        void showFanCount(int count);

        void showEmptyView();

        void showLoading();

        void hideLoading();

        void showNetworkError();
    }
}
