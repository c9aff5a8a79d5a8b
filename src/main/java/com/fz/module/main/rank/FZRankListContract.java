package com.fz.module.main.rank;

import com.fz.lib.childbase.FZListDataContract;
import com.fz.module.main.rank.bean.FZRank;

/**
 * Contract FZRankListContract; holds the members of the FZRankListContract.IPresenter, FZRankListContract.IView pieces.
 */
public interface FZRankListContract {

    /**
     * List presenter for rank entries. It loads by type, action and period, by page, or by keyword.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZRank.RankInfo> {
        int getPageCount();

        void loadRankByKeyword(String keyword);

        void loadRankList(int rankType, int rankAction, int rankPeriod);

        /**
         * Unlike loadRankList, this takes no rank type and relies on the one already set.
         */
        void loadRankListPage(int rankAction, int rankPeriod);

        int getListType();

    }

    /**
     * Rank list view. The top info arrives apart from the list items.
     */
    interface IView extends FZListDataContract.View<IPresenter> {
        void showTopInfo(FZRank.TopInfo topInfo);
    }
}
