/*
 * Pages through the participants of the contest whose id is given at construction, using the
 * generic list view contract. loadData asks the model for mRows users starting at mStart and
 * passes the response to success or fail in the base presenter, adding the request to
 * mSubscriptions.
 */
package refactor.business.contest.presenter;

import java.util.List;

import refactor.business.contest.model.ContestDataModel;
import refactor.business.contest.model.bean.FZContestUser;
import refactor.common.base.FZListDataContract;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZContestUsersPresenter extends FZListDataPresenter<FZListDataContract.FZListDataView,
        ContestDataModel, FZContestUser> implements FZListDataContract.Presenter<FZContestUser> {

    protected String mContestId;

    public FZContestUsersPresenter(FZListDataContract.FZListDataView view, ContestDataModel model, String contestId) {
        super(view, model);
        mContestId = contestId;
    }

    @Override
    protected void loadData() {

        mSubscriptions.add(RequestHelper.request(mModel.getUsers(mStart, mRows, mContestId),
                new ResponseCallback<FZResponse<List<FZContestUser>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZContestUser>> response) {
                        success(response);
                    }

                    @Override
                    public void onFail(String err) {
                        fail(err);
                    }
                }
        ));
    }
}
