package com.fz.module.main;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.module.main.data.bean.HomeTabWrapper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract of the home tab's page switcher; holds the members of the HomeTabContract$IView and
 * HomeTabContract$IPresenter pieces.
 */
public interface HomeTabContract {

    /**
     * Tab view: it receives the tab list and the selected tab position.
     */
    interface IView extends FZIBaseView<IPresenter> {
        void setCurrentTab(int position);

        void showTabs(List<HomeTabWrapper> tabs);
    }

    /**
     * Tab presenter contract: refreshTabs reloads the tabs, and getTabs returns the current ones.
     */
    interface IPresenter extends FZIBasePresenter {
        void refreshTabs();

        /**
         * Exposes the disposables so callers can add or clear subscriptions.
         */
        CompositeDisposable getSubscriptions();

        ArrayList<HomeTabWrapper> getTabs();
    }
}
