/*
 * Contract between the new-fans list screen and its presenter: the presenter owns the loaded fan
 * list, pages it and changes follow states, and the view redraws on refreshFans.
 */
package refactor.business.me.new_fans;

import java.util.List;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

public interface FZFansContract {

    interface FansView extends BaseView<Presenter>, FZBaseUiView {

        void refreshFans();
    }

    interface Presenter extends FZIBasePresenter {

        List<FZMessageRemindInfo> getFanList();

        void getMoreFans();

        void follow(String userId);

        void cancelFollow(String userId);

        void followAll();
    }
}
