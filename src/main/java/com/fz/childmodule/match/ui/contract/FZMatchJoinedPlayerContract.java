package com.fz.childmodule.match.ui.contract;

import com.fz.lib.childbase.FZListDataContract;

/**
 * 已参加成员列表
 */
public interface FZMatchJoinedPlayerContract {
    /**
     * Joined-player list view; title and tip text come from the presenter.
     */
    interface View extends FZListDataContract.View<Presenter> {

        void showTitle(String title);

        void showTip(String tip);
    }

    /**
     * Uses the raw generic presenter type, so the item type is not fixed here.
     */
    interface Presenter extends FZListDataContract.Presenter {

    }
}
