package com.fz.childmodule.mine.follow.moreFriends;

import com.fz.childmodule.mine.follow.FZFriendInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZMoreFriendContract {

    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        /** Redraws the rows after follow states changed. */
        void updateList();

        void onFollowAllSuccess();

        void onFollowAllFail();
    }

    interface Presenter extends FZIBasePresenter {

        void refresh();

        void loadMore();

        void follow(FZFriendInfo friend);

        /** Follows every loaded friend not followed yet, in one request. */
        void followAll();

        /**
         * Holds the friends the view binds, and grows as more pages load.
         */
        List<FZFriendInfo> getFriendList();
    }
}
