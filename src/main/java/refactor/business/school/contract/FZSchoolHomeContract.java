package refactor.business.school.contract;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

/**
 * Pairs the school home view, which toggles loading, refresh and empty states and shows an
 * identity code, with a presenter that supplies that code.
 */
public interface FZSchoolHomeContract {

    interface SchoolHomeView extends BaseView<Presenter>{


        /**
         * 显示加载刷新界面
         */
        void showLoading();
        void showIdentity(int identity);

        /**
         * 是否刷新
         * @param isRefresh
         */
        void showRefresh(boolean isRefresh);

        void hideLoading();

        void showEmpty();

    }

    interface Presenter extends FZIBasePresenter{

        int getIdentity();
    }
}
