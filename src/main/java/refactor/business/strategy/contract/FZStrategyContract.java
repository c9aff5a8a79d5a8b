/*
 * Contract for the main strategy screen. The view renders the detail info and reacts once a
 * VIP-free strategy is added, and the presenter exposes that info and the call that adds it.
 */
package refactor.business.strategy.contract;

import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

public interface FZStrategyContract {

    interface StrategyView extends BaseView<IPresenter>, FZBaseUiView {

        void showStrategyDetail(FZStrategyDetailInfo info);

        void showVipFreeAdded();
    }

    interface IPresenter extends FZIBasePresenter {
        FZStrategyDetailInfo getStrategyDetailInfo();
        void addVipFreeStrategy();
    }
}
