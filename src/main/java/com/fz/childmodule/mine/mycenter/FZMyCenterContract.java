/*
 * Pairs the personal center screen's view and presenter in MVP. The presenter loads user info, the
 * person space, medals, modules and messages, and hands out the menu and data lists. The view
 * shows the person space and a medal count with its list, and redraws on refresh.
 */
package com.fz.childmodule.mine.mycenter;

import com.fz.childmodule.mine.data.javabean.FZMedal;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * mvp 契约类
 */
public interface FZMyCenterContract {
    interface View extends FZIBaseView<Presenter> {
        void showPersonSpace(FZPersonSpace mPersonSpace);

        void showMedals(int count, List<FZMedal> medals);

        void refresh();

        void refreshList();
    }

    interface Presenter extends IBasePresenter {
        List<FZMycenterWrapper> getMenuItems();

        void refresh();

        void loadUserInfo();

        void logout();

        List<FZMycenterWrapper> getDataList();

        void loadPersonSpace();

        void loadMedals();

        void loadModules();

        void getMessage();
    }
}
