/*
 * Declares the presenter and view roles for the VIP privilege list screen.
 */
package refactor.business.me.vip_privilege;

import java.util.List;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZVipPrivilegeContract {

    interface Presenter extends FZIBasePresenter {

        void setClickEventKey(String key);

        void setIsSubscribedVip(boolean isSubscribedVip);

        /**
         * A mixed list of row objects, unlike the typed privilege list.
         */
        List<Object> getDatas();

        List<FZPrivilegeWrapper.Privilege> getPrivileges();

        String getClickEventKey();

        boolean isSubscribedVip();
    }

    interface View extends BaseView<Presenter> {

        /**
         * Lets the presenter ask the view to refresh its display.
         */
        void reload();
    }
}
