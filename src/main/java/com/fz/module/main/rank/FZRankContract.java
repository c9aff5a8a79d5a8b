package com.fz.module.main.rank;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract FZRankContract; holds the members of the FZRankContract.IPresenter, FZRankContract.IView pieces.
 */
public interface FZRankContract {

    /**
     * Presenter contract exposing the rank type, which can be changed, and the read-only rank period.
     */
    interface IPresenter extends FZIBasePresenter {
        int getRankPeriod();

        int getRankType();

        void setRankType(int rankType);
    }

    /**
     * Adds nothing to FZIBaseView apart from binding it to the rank presenter.
     */
    interface IView extends FZIBaseView<IPresenter> {

    }
}
