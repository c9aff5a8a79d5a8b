/*
 * Contract between the "my strategies" list view and its presenter. The view adds nothing to its
 * base types, while the presenter exposes the loaded list and a call that fetches more entries.
 */
package refactor.business.strategy.contract;

import java.util.List;

import refactor.business.strategy.model.bean.FZStrategyInfo;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

public interface FZMyStrategyContract  {

    interface MyStrategyView extends BaseView<Presenter>, FZBaseUiView {

    }

    interface Presenter extends FZIBasePresenter {
        List<FZStrategyInfo> getStrategyList();
        void getMoreStrategys();
    }
}
