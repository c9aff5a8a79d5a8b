/*
 * Friend-finding contract: the view, which is also a list-data view, can show an empty-friends
 * state, and the presenter loads more friends, adds one, and returns recommended friend entries.
 */
package com.fz.childmodule.mine.follow;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZFindFriendContract {

    interface View extends FZIBaseView<Presenter>, FZIListDataView{

        void showEmptyFriends();
    }

    interface Presenter extends FZIBasePresenter {

        void loadMoreFriends();

        void addFriend(FZFriendInfo friend);

        List<FZFriendModuleInfo> getRecommendFriends();

    }
}
