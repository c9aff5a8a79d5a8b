/*
 * Pairs the full friend-list view and presenter. The presenter loads the list, toggles following
 * and exposes it as flat FZFriendInfo entries. The view is told when the list changes.
 */
package refactor.business.contact.contract;

import java.util.List;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

/**
 * Function: 全部好友列表
 */

public interface FZMoreFriendContract {

    interface View2 extends BaseView<Presenter>, FZBaseUiView {

        void onFriendListChanged();       // 好友列表有变化

    }

    interface Presenter extends FZIBasePresenter {

        void getMoreFriendList();           // 更多好友列表

        /**
         * One method covers both follow and unfollow.
         */
        void follow(FZFriendInfo friendInfo);         // 关注、取关关注该用户

        List<FZFriendInfo> getFriendList();           // 好友列表

    }

}
