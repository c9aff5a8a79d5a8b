/*
 * Loads the current user's treasure-box screen when subscribed: the medal list and the highest
 * medal for that user's id, with a loading indicator while the request runs. The remedy-card count
 * is passed in by the caller and only handed back, never loaded or changed here.
 */
package refactor.business.main.presenter;

import com.prilavex.child.peiyin.model.proxy.UserProxy;

import refactor.business.main.contract.FZTreasureBoxContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.model.bean.FZTreasureBoxData;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * @desc 宝箱界面的Presenter的实现类<br></>
 */
public class FZTreasureBoxPresenter extends FZBasePresenter implements FZTreasureBoxContract.Presenter {
    private FZTreasureBoxContract.TreasureBoxView mView;
    private MainModel mModel;

    private int mRemedyCardCount;

    public FZTreasureBoxPresenter(FZTreasureBoxContract.TreasureBoxView view, MainModel model, int remedyCardCount) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        mView.setPresenter(this);
        mRemedyCardCount = remedyCardCount;
    }

    @Override
    public void subscribe() {
        super.subscribe();

        mView.showLoading();
        // The user id is turned into a String for the request.
        mSubscriptions.a(RequestHelper.request(mModel.getTreasureBox("" + UserProxy.getInstance().getUser().uid), new ResponseCallback<FZResponse<FZTreasureBoxData>>() {
            @Override
            public void onSuccess(FZResponse<FZTreasureBoxData> response) {
                super.onSuccess(response);
                FZTreasureBoxData data = response.data;
                // A response with no data leaves both medal views unchanged, but loading is still
                // hidden.
                if (data != null) {
                    mView.showMedalList(data.getMedalList());
                    mView.showMaxMedal(data.getMaxMedal());
                }
                mView.hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // On failure loading is hidden, and no error state is shown.
                mView.hideLoading();
            }
        }));
    }

    @Override
    public int getRemedyCardCount() {
        return mRemedyCardCount;
    }
}
