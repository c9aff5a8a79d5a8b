/*
 * Pairs the strategy content view, which can move to an item position, with its presenter. The
 * presenter holds the detail info and the current item, controls audio through prepare, start,
 * pause, stop and release, and pages the course list through refreshData and loadMore.
 */
package refactor.business.strategy.contract;

import java.util.List;

import refactor.business.strategy.model.bean.FZStrategyContentInfo;
import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

public interface FZStrategyContentContract {

    interface StrategyContentView extends BaseView<IPresenter>, FZBaseUiView {
        void showCurrentItem(int pos);
    }

    interface IPresenter extends FZIBasePresenter {

        FZStrategyDetailInfo getStrategyDetailInfo();
        void setStrategyDetailInfo(FZStrategyDetailInfo info);
        void preparPlay(String url);
        void startPlay();
        void pause();
        void stopPlay();
        void refreshData();
        void release();
        void loadMore();

        FZStrategyContentInfo getCurItem();
        void setCurItem(FZStrategyContentInfo info);

        List<FZStrategyContentInfo> getStrategyCourseList();
    }
}
