/*
 * Pages through contests for one list screen, showing either running contests or history depending
 * on mType. The base list presenter handles paging and results. This class adds the type switch, a
 * flag for whether the list sits in an activity, and an optional home view that receives toCreate.
 */
package refactor.business.contest.presenter;

import java.util.List;

import refactor.business.contest.contract.FZContestListContract;
import refactor.business.contest.model.ContestDataModel;
import refactor.business.contest.model.bean.FZContest;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.Observable;

public class FZContestListPresenter extends FZListDataPresenter<FZContestListContract.ContestListView, ContestDataModel, FZContest> implements FZContestListContract.IPresenter {

    private FZContestListContract.IHomeView mHomeView; // 跳转
    private boolean mIsFromActivity;

    protected int mType;

    public FZContestListPresenter(FZContestListContract.ContestListView iView, ContestDataModel model, int typ) {
        super(iView, model);
        this.mType = typ;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void setType(int type) {
        this.mType = type;
    }

    public void setHomeView(FZContestListContract.IHomeView homeView) {
        this.mHomeView = homeView;
    }

    @Override
    public boolean isFromActivity() {
        return mIsFromActivity;
    }

    /**
     * Does nothing until setHomeView has supplied a home view.
     */
    @Override
    public void toCreate() {
        if (mHomeView != null) {
            mHomeView.openCreate();
        }
    }

    public void setIsFromActivity(boolean isFromActivity) {
        this.mIsFromActivity = isFromActivity;
    }

    /**
     * mType is read on each load, so setType takes effect on the next page request. Type 1
     * requests running contests and any other value requests history.
     */
    @Override
    protected void loadData() {

        // 1: 进行中的比赛，其他: 历史比赛
        Observable<FZResponse<List<FZContest>>> observable = mType == 1 ?
                mModel.getContests(mStart, mRows) : mModel.getHistoryContests(mStart, mRows);

        mSubscriptions.add(RequestHelper.request(observable, new ResponseCallback<FZResponse<List<FZContest>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZContest>> response) {
                success(response);
            }

            @Override
            public void onFail(String err) {
                fail(err);
            }
        }));

    }

}
