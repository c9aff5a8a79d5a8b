/*
 * Loads pages of the contests created by one user. The base FZListDataPresenter supplies mStart
 * and mRows and handles results. loadData only sends the request for mUserId and passes each
 * outcome to success or fail, keeping the subscription in mSubscriptions.
 */
package refactor.business.contest.presenter;

import java.util.List;

import refactor.business.contest.contract.FZContestCreateListContract;
import refactor.business.contest.model.ContestDataModel;
import refactor.business.contest.model.bean.FZContest;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.Observable;

/**
 * Function: 我创建的比赛列表
 */
public class FZContestCreateListPresenter extends FZListDataPresenter<FZContestCreateListContract.ICreateListView,
        ContestDataModel, FZContest> implements FZContestCreateListContract.IPresenter {
    public String mUserId;

    /**
     * The user id is set here, but mUserId is public and is read on every load, so changing it
     * affects the next page request.
     */
    public FZContestCreateListPresenter(FZContestCreateListContract.ICreateListView view, ContestDataModel model, String userId) {
        super(view, model);
        mUserId = userId;
    }

    @Override
    protected void loadData() {
        Observable<FZResponse<List<FZContest>>> observable = mModel.getCreatedContests(mStart, mRows, mUserId);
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
