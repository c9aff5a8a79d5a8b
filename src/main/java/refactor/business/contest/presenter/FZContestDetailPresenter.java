/*
 * Loads one contest's detail and lets the user join it. subscribe fetches the detail, caches it in
 * mContestDetail for getContestDetail and passes it to the view. join sends the code and, on
 * success, marks the cached detail as joined, so join relies on a successful subscribe having run
 * first.
 */
package refactor.business.contest.presenter;

import refactor.business.contest.contract.FZContestDetailContract;
import refactor.business.contest.model.ContestDataModel;
import refactor.business.contest.model.bean.FZContestDetail;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZContestDetailPresenter extends FZBasePresenter implements FZContestDetailContract.IPresenter {

    private FZContestDetailContract.ContestDetailView mIView;
    private ContestDataModel mModel;
    private String mContestId;

    private FZContestDetail mContestDetail;

    public FZContestDetailPresenter(FZContestDetailContract.ContestDetailView iView, String contestId) {
        mIView = iView;
        mContestId = contestId;
        mModel = new ContestDataModel();
        mIView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        mIView.showLoading();

        mSubscriptions.add(RequestHelper.request(mModel.getContestDetail(mContestId), new ResponseCallback<FZResponse<FZContestDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZContestDetail> response) {
                // A response without data is shown as an error, the same as a failed request. The
                // loading view is hidden only when data arrives.
                if (response.data != null) {
                    mIView.setLoadingVisible(false);
                    mContestDetail = response.data;
                    mIView.showDetail(response.data);
                } else {
                    mIView.showError();
                }
            }

            @Override
            public void onFail(String err) {
                mIView.showError();
            }
        }));
    }

    /**
     * Sends the invitation code with the contest id. On success is_join is set to 1 on the cached
     * detail, so later calls to getContestDetail show the join without a reload.
     */
    @Override
    public void join(String code) {
        mIView.showJoinLoading();
        mSubscriptions.add(RequestHelper.request(mModel.joinContest(mContestId, code), new ResponseCallback() {
            @Override
            public void onSuccess(FZResponse response) {
                mIView.hideLoading();
                mContestDetail.is_join = 1;
                mIView.onJoinSuccess();
            }

            @Override
            public void onFail(String err) {
                mIView.hideLoading();
                super.onFail(err);
            }
        }));
    }

    @Override
    public String getContestId() {
        return mContestId;
    }

    @Override
    public FZContestDetail getContestDetail() {
        return mContestDetail;
    }
}
