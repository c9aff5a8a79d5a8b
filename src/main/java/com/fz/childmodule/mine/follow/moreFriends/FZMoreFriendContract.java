package com.fz.childmodule.mine.follow.moreFriends;

import com.fz.childmodule.mine.follow.FZFriendInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZMoreFriendContract {

    interface View extends FZIBaseView<Presenter>, FZIListDataView{

        /**
         * The empty view and the list are toggled in pairs, so each showEmptyView needs a matching
         * hideEmptyView.
         */
        void showEmptyView();

        void hideEmptyView();

        void showFollowSuccess();
    }

    interface Presenter extends FZIBasePresenter {

        void refreshFriends();

        void loadMoreFriendPage();

        /**
         * Clears the cached friends before a fresh load, so paged results do not pile up on old
         * ones.
         */
        void clearFriendList();

        void followFriend(FZFriendInfo friendInfo);

        /**
         * Holds the friends the view binds, and grows as more pages load.
         */
        List<FZFriendInfo> getMoreFriends();
    }
}
