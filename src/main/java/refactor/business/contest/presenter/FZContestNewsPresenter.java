/*
 * Pages through the news items of the contest whose id is given at construction. loadData requests
 * mRows entries starting at mStart and passes the response to the base presenter's success or
 * fail, keeping the subscription in mSubscriptions.
 */
package refactor.business.contest.presenter;

import java.util.List;

import refactor.business.contest.contract.FZContestNewsContract;
import refactor.business.contest.model.ContestDataModel;
import refactor.business.contest.model.bean.FZContestNew;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * Function: 比赛资讯
 */
public class FZContestNewsPresenter extends FZListDataPresenter<FZContestNewsContract.INewsView,
        ContestDataModel, FZContestNew> implements FZContestNewsContract.IPresenter {

    private String mContestId;

    public FZContestNewsPresenter(FZContestNewsContract.INewsView view, ContestDataModel model, String contestId) {
        super(view, model);
        mContestId = contestId;
    }


    @Override
    protected void loadData() {
        mSubscriptions.add(RequestHelper.request(mModel.getNews(mStart, mRows, mContestId), new ResponseCallback<FZResponse<List<FZContestNew>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZContestNew>> response) {
                success(response);
            }

            @Override
            public void onFail(String err) {
                fail(err);
            }
        }));
    }
}
