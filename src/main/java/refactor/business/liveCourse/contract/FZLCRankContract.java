/*
 * Declares the ranking screen's view and presenter on top of the shared list-data contract, adding
 * a separate list of top-ranked FZLCRank entries and a refresh call.
 */
package refactor.business.liveCourse.contract;

import java.util.List;

import refactor.business.liveCourse.model.bean.FZLCRank;
import refactor.common.base.FZListDataContract;

public interface FZLCRankContract {
    interface RankView extends FZListDataContract.FZListDataView<IPresenter> {
        void showRankTops(List<FZLCRank> tops);
    }

    interface IPresenter extends FZListDataContract.Presenter<FZLCRank> {
        boolean isFristLoading();

        List<FZLCRank> getRankTops();

        void refreshData();
    }
}
