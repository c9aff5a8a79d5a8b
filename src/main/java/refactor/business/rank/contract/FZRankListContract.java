/*
 * Defines the paged rank list screen: the view shows the top entries and header info apart from
 * the regular list, and the presenter loads pages, records supports and exposes the current rank
 * type, time type and first-load state.
 */
package refactor.business.rank.contract;

import java.util.List;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.base.FZListDataContract;

public interface FZRankListContract {

    interface IView extends FZListDataContract.FZListDataView<IPresenter> {
        void showRankList(List<FZRank.RankInfo> rankInfos);

        void showTopInfo(FZRank.TopInfo topInfo);
    }

    interface IPresenter extends FZListDataContract.Presenter<FZRank.RankInfo> {
        void support(int show_id, int is_support, int rank_type);

        FZRank.TopInfo getTopInfo();

        List<FZRank.RankInfo> getRankTops();

        void refreshData(int areaId, int timeType);

        int getRankType();

        int getTimeType();

        boolean isFristLoading();
    }
}
