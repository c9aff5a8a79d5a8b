/*
 * Loads the rank list page by page and splits each refresh into the first three entries, shown
 * through showRankList and kept in mRankTops, and the rest, passed to the base list presenter
 * through success. Callers set the area and time filters with refreshData, which then calls
 * refresh, so loadData reads the latest filters; load-more pages reuse them and go to success
 * whole. The header block is taken from each refresh response and kept for getTopInfo.
 */
package refactor.business.rank.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.rank.contract.FZRankListContract;
import refactor.business.rank.model.RankModel;
import refactor.business.rank.model.bean.FZRank;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.Observable;

public class FZRankListPresenter extends FZListDataPresenter<FZRankListContract.IView, RankModel, FZRank.RankInfo> implements
        FZRankListContract.IPresenter {

    FZRank.TopInfo mTopInfo;
    List<FZRank.RankInfo> mRankTops = new ArrayList<>();

    int mAreaId;
    int mRankType;
    int mTimeType;

    public FZRankListPresenter(FZRankListContract.IView view, RankModel rankModel, int rankType) {
        super(view, rankModel);
        mRankType = rankType;
    }

    @Override
    public void subscribe() {
        mView.showLoading();
    }

    @Override
    public void refreshData(int areaId, int timeType) {
        this.mAreaId = areaId;
        this.mTimeType = timeType;
        refresh();
    }


    /**
     * Stays true until the first successful response; a failed request leaves it unchanged.
     */
    boolean mFristLoading = true;

    @Override
    protected void loadData() {
        Observable<FZResponse<FZRank>> rankDataOb;

        // Rank type 2 asks by area only and 3 by time only; any other type sends type, time and
        // area together, each with the paging window mStart and mRows.
        if (mRankType == 2) {
            rankDataOb = mModel.getRankByArea(mAreaId, mStart, mRows);
        } else if (mRankType == 3) {
            rankDataOb = mModel.getRankByTime(mTimeType, mStart, mRows);
        } else {
            rankDataOb = mModel.getRank(mRankType, mTimeType, mAreaId, mStart, mRows);
        }

        mSubscriptions.add(RequestHelper.request(rankDataOb, new ResponseCallback<FZResponse<FZRank>>() {
            @Override
            public void onSuccess(FZResponse<FZRank> rankResponse) {
                List<FZRank.RankInfo> rankInfos = new ArrayList<>();
                mFristLoading = false;

                if (isRefresh()) {//刷新
                    //1.top信息
                    FZRank rank = rankResponse.data;
                    mTopInfo = rank == null ? null : rank.top_info;
                    mView.showTopInfo(mTopInfo);

                    //2.前三信息
                    mRankTops.clear();

                    // For example, a refresh returning five entries puts three in mRankTops and
                    // two in the list; an empty or missing list leaves the tops empty without
                    // calling showRankList.
                    if (rank != null && rank.lists != null && rank.lists.size() > 0) {
                        int index = 0;

                        for (FZRank.RankInfo rankInfo : rank.lists) {
                            if (index < 3) {
                                mRankTops.add(rankInfo);
                            } else {
                                rankInfos.add(rankInfo);
                            }
                            index++;

                        }

                        mView.showRankList(mRankTops);

                        // placeholder item so the list below the top three is never empty
                        if (rankInfos.size() <= 0) {
                            FZRank.RankInfo rightPadding = new FZRank.RankInfo();
                            rightPadding.id = -1;
                            rankInfos.add(rightPadding);
                        }
                    }
                } else {//加载更多
                    // A load-more response with no data or no list adds nothing, so success
                    // receives an empty list.
                    if (rankResponse.data != null && rankResponse.data.lists != null) {
                        rankInfos.addAll(rankResponse.data.lists);
                    }
                }
                success(rankInfos);
            }

            @Override
            public void onFail(String s) {
                fail(s);
            }
        }));
    }

    @Override
    public void support(int showId, int rankType, int position) {
        // The three arguments go to the model's support request in the order received; both
        // callbacks only defer to the base ResponseCallback behaviour.
        mSubscriptions.add(RequestHelper.request(mModel.support(showId, rankType, position), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse cityListResponse) {
                super.onSuccess(cityListResponse);

            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
            }
        }));

    }

    @Override
    public FZRank.TopInfo getTopInfo() {
        return mTopInfo;
    }

    /**
     * Returns the presenter's own list, which the next refresh clears and refills.
     */
    @Override
    public List<FZRank.RankInfo> getRankTops() {
        return mRankTops;
    }

    @Override
    public int getRankType() {
        return mRankType;
    }

    @Override
    public boolean isFristLoading() {
        return mFristLoading;
    }

    @Override
    public int getTimeType() {
        return mTimeType;
    }
}
