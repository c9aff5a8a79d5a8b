/*
 * Contract for the strategy description pane. Its view declares nothing beyond BaseView, and its
 * presenter only gets and sets the detail info.
 */
package refactor.business.strategy.contract;

import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZStrategyDescContract {

    interface StrategyDescView extends BaseView<IPresenter> {
    }

    interface IPresenter extends FZIBasePresenter {

        FZStrategyDetailInfo getStrategyDetailInfo();
        void setStrategyDetailInfo(FZStrategyDetailInfo info);
    }
}
