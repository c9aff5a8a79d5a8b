/*
 * Sends a filled-in contest to the server and reports the result to the create view. The view's
 * loading state is hidden whether the request succeeds or fails.
 */
package refactor.business.contest.presenter;

import java.util.Map;

import refactor.business.contest.contract.FZContestCreateContract;
import refactor.business.contest.model.ContestDataModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZContestCreatePresenter extends FZBasePresenter implements FZContestCreateContract.IPresenter {

    private FZContestCreateContract.ICreateView mIView;
    private ContestDataModel mModel;


    public FZContestCreatePresenter(FZContestCreateContract.ICreateView iView) {
        mIView = iView;
        mIView.setPresenter(this);
        mModel = new ContestDataModel();
    }


    @Override
    public void createContest(Map<String, String> params) {
        // The map is passed on unchanged, for example the one FZContestUploadData.getParams
        // builds. On success the base onSuccess runs first, then the view is told creation
        // succeeded. On failure loading is hidden before the base callback handles the error.
        mSubscriptions.add(RequestHelper.request(mModel.createContest(params), new ResponseCallback() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);

                mIView.hideLoading();
                mIView.onCreateSuccess();
            }

            @Override
            public void onFail(String err) {
                mIView.hideLoading();
                super.onFail(err);
            }
        }));
    }
}
