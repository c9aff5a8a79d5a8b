/*
 * Pages through a contest's ranking and stamps each loaded entry with the rank type the user
 * picked, so entries carry that type when shown. mRankType starts at 0, meaning none chosen, and
 * entries are not stamped while it stays there.
 */
package refactor.business.contest.presenter;

import java.util.List;

import refactor.business.contest.contract.FZContestRankContract;
import refactor.business.contest.model.ContestDataModel;
import refactor.business.contest.model.bean.FZContestRank;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * 比赛排行榜
 */
public class FZContestRankPresenter extends FZListDataPresenter<FZContestRankContract.IRankView,
        ContestDataModel, FZContestRank> implements FZContestRankContract.IPresenter {

    private String mContestId;
    private int mRankType;

    public FZContestRankPresenter(FZContestRankContract.IRankView view, ContestDataModel model, String contestId) {
        super(view, model);
        mContestId = contestId;
    }

    @Override
    protected void loadData() {
        mSubscriptions.add(RequestHelper.request(mModel.getRanks(mStart, mRows, mContestId), new ResponseCallback<FZResponse<List<FZContestRank>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZContestRank>> response) {
                // Stamping happens before success so newly loaded entries already carry the
                // current type when handed on.
                refreshRankType(response.data);
                success(response);
            }

            @Override
            public void onFail(String err) {
                fail(err);
            }
        }));
    }

    /**
     * Re-stamps the entries already loaded and notifies the view only when some exist. Switching
     * to type 2 with 20 entries loaded updates all 20 in place without a reload.
     */
    @Override
    public void setRankType(int rankType) {
        this.mRankType = rankType;
        refreshRankType(getDataList());
        if (getDataList() != null && getDataList().size() > 0) {
            mView.notifyRankTypeChanged();
        }
    }

    /**
     * A rank type of zero or below, or a null or empty list, is skipped, leaving each entry's
     * rankType untouched.
     */
    private void refreshRankType(List<FZContestRank> ranks) {
        if (mRankType > 0 && ranks != null && ranks.size() > 0) {
            for (FZContestRank rank : ranks) {
                rank.rankType = mRankType;
            }
        }
    }
}
