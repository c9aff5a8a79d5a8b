/*
 * Loads the paged star ranking for a ranking screen on top of FZListDataPresenter, which supplies
 * mStart, mRows, refresh, success and fail. On a refresh the first three entries are split off
 * into mRankTops for a separate header display, and the rest go to the list. Later pages go to the
 * list whole.
 */
package refactor.business.liveCourse.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.liveCourse.contract.FZLCRankContract;
import refactor.business.liveCourse.model.LiveCourseModel;
import refactor.business.liveCourse.model.bean.FZLCRank;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZLCRankPresenter extends FZListDataPresenter<FZLCRankContract.RankView,LiveCourseModel,FZLCRank> implements FZLCRankContract.IPresenter {
    List<FZLCRank> mRankTops = new ArrayList<>();
    /**
     * True until the first successful response; a failed load leaves it true.
     */
    boolean mFristLoading = true;

    public FZLCRankPresenter(FZLCRankContract.RankView view,LiveCourseModel model) {
        super(view, model);
    }
    @Override
    protected void loadData() {
        mSubscriptions.add(RequestHelper.request(mModel.getRanks(mStart, mRows), new ResponseCallback<FZResponse<List<FZLCRank>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZLCRank>> response) {
                int count = 0;
                List<FZLCRank> netDatas = new ArrayList<>();
                mFristLoading = false;
                // Example: a refresh returning 5 ranks puts 3 in mRankTops and 2 in the list. One
                // returning 2 ranks puts both in mRankTops and a single entry with total_stars
                // "-1" in the list. A null or empty refresh leaves mRankTops as it was and passes
                // an empty list.
                if (isRefresh()) {
                    // 刷新第一页
                    List<FZLCRank> tmpDatas = response.data;
                    if (tmpDatas != null && tmpDatas.size() > 0) {
                        mRankTops.clear();
                        for (FZLCRank user : tmpDatas) {
                            if (count < 3) {
                                mRankTops.add(user);
                            } else {
                                netDatas.add(user);
                            }
                            count++;
                        }
                        mView.showRankTops(mRankTops);
                        if (netDatas.size() <= 0) {
                            FZLCRank user = new FZLCRank();
                            user.total_stars = "-1";
                            netDatas.add(user);
                        }
                    }
                } else {
                    if (response.data != null) {
                        // Pages after the first are appended whole; a null page adds nothing.
                        netDatas.addAll(response.data);
                    }
                }
                success(netDatas);
            }

            @Override
            public void onFail(String error) {
                fail(error);
            }
        }));
    }

    @Override
    public void refreshData() {
        refresh();
    }

    @Override
    public boolean isFristLoading() {
        return mFristLoading;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public List<FZLCRank> getRankTops() {
        return mRankTops;
    }
}
