/*
 * Pairs the new-friends view and presenter. The presenter toggles following and exposes the new
 * friends. The view is notified when that data changes.
 */
package refactor.business.contact.contract;

import java.util.List;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

/**
 * Function: 新的好友
 */

public interface FZNewFriendContract {

    interface View2 extends BaseView<Presenter>, FZBaseUiView {

        void onNewFriendsChanged();    // 好友搜索结果改变

    }

    interface Presenter extends FZIBasePresenter {

        void follow(FZFriendInfo friendInfo);   // 关注、取关关注该用户

        /**
         * Returns FZFriendModuleInfo groups, not a flat list of FZFriendInfo.
         */
        List<FZFriendModuleInfo> getNewFriendList(); // 新的好友列表

    }

}
