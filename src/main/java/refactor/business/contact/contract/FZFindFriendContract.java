/*
 * Pairs the friend-search view and presenter. The presenter loads results, toggles following and
 * exposes results grouped into modules. The view is told when those modules change.
 */
package refactor.business.contact.contract;

import java.util.List;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

/**
 * Function: 新的好友搜索
 */

public interface FZFindFriendContract {

    interface View2 extends BaseView<Presenter>, FZBaseUiView {

        void onModulesChanged();    // 搜索结果模块列表改变

    }

    interface Presenter extends FZIBasePresenter {

        void refreshData();  // 加载搜索结果

        void follow(FZFriendInfo friendInfo);   // 关注、取关关注该用户
        
        /**
         * Each entry is an FZFriendModuleInfo group holding its own friend list.
         */
        List<FZFriendModuleInfo> getFriendModuleList(); // 搜索结果模块列表

    }

}
