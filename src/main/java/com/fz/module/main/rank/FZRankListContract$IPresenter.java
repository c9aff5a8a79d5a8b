/*
 * Presenter for a paged list of FZRank.RankInfo, adding a keyword lookup, loads by type, action
 * and period, and a page count.
 */
package com.fz.module.main.rank;

import com.fz.lib.childbase.FZListDataContract$Presenter;
import com.fz.module.main.rank.bean.FZRank;

public interface FZRankListContract$IPresenter extends FZListDataContract$Presenter<FZRank.RankInfo> {
    int getPageCount();

    void loadRankByKeyword(String keyword);

    void loadRankList(int rankType, int rankAction, int rankPeriod);

    void loadRankListPage(int rankAction, int rankPeriod);

    int getListType();

}
