/*
 * Backs the strategy description screen: the constructor keeps the view and the album id, creates
 * a StrategyModel and registers itself with the view as its presenter. It sends no requests of its
 * own and keeps no detail info.
 */
package refactor.business.strategy.presenter;

import refactor.business.strategy.contract.FZStrategyDescContract;
import refactor.business.strategy.model.StrategyModel;
import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.common.base.FZBasePresenter;

public class FZStrategyDescPresenter extends FZBasePresenter implements FZStrategyDescContract.IPresenter {

    private FZStrategyDescContract.StrategyDescView mIView;

    private String mAbumId;
    private StrategyModel mModel;

    public FZStrategyDescPresenter(FZStrategyDescContract.StrategyDescView view, String abumId) {
        mAbumId = abumId;
        mIView = view;
        mModel = new StrategyModel();
        mIView.setPresenter(this);
    }

    @Override
    public FZStrategyDetailInfo getStrategyDetailInfo() {
        return null;
    }

    @Override
    public void setStrategyDetailInfo(FZStrategyDetailInfo strategyDetailInfo) {

    }
}
