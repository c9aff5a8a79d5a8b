/*
 * Loads one strategy album's detail for its screen and lets the user add the album through a
 * zero-price purchase. subscribe shows loading, fetches the detail by album id, stores it and
 * hands it to the view; getStrategyDetailInfo returns that stored value, which is null until the
 * request succeeds. addVipFreeStrategy sends a buy request through PayModel and hides the view's
 * progress whether the request succeeds or fails.
 */
package refactor.business.strategy.presenter;

import refactor.business.pay.PayModel;
import refactor.business.pay.FZStrateBean;
import refactor.business.strategy.contract.FZStrategyContract;
import refactor.business.strategy.model.StrategyModel;
import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

public class FZStrategyPresenter extends FZBasePresenter implements FZStrategyContract.IPresenter {

    private FZStrategyContract.StrategyView mIView;
    private StrategyModel mModel;
    /**
     * Set by subscribe's success callback and null before it.
     */
    FZStrategyDetailInfo mStrategyDetailInfo;
    private String mAblumId;

    public FZStrategyPresenter(FZStrategyContract.StrategyView strategyView, String ablumId) {
        mIView = strategyView;
        mAblumId = ablumId;
        mIView.setPresenter(this);
        mModel = new StrategyModel();
    }

    @Override
    public void subscribe() {
        mIView.showLoading();
        mSubscriptions.add(RequestHelper.request(mModel.getStrategyDetail(mAblumId),
                new ResponseCallback<FZResponse<FZStrategyDetailInfo>>() {
            @Override
            public void onSuccess(FZResponse<FZStrategyDetailInfo> response) {
                super.onSuccess(response);
                mStrategyDetailInfo = response.data;
                // The detail is a single result, so the view is told that no more pages follow
                // before it draws the detail.
                mIView.showList(false);
                mIView.showStrategyDetail(mStrategyDetailInfo);
            }

            @Override
            public void onFail(String message) {
                mIView.showError();
            }
        }));
    }

    @Override
    public void addVipFreeStrategy() {
        // A new PayModel is built for each call, and the buy request is sent for this album with
        // price 0.0F.
        mSubscriptions.add(RequestHelper.request(new PayModel().buyStrategy(mAblumId, 0.0F, 0),
                new ResponseCallback<FZResponse<FZStrateBean>>() {
            @Override
            public void onFail(String message) {
                // Progress is hidden before the base class handles the failure, just as it is on
                // success.
                mIView.hideProgress();
                super.onFail(message);
            }

            @Override
            public void onSuccess(FZResponse<FZStrateBean> response) {
                mIView.hideProgress();
                mIView.showVipFreeAdded();
            }
        }));
    }

    @Override
    public FZStrategyDetailInfo getStrategyDetailInfo() {
        return mStrategyDetailInfo;
    }
}
