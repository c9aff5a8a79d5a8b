/*
 * Pairs a rank screen view that displays a City with a presenter that holds the current City,
 * readable through getCity and replaceable through setCity.
 */
package refactor.business.rank.contract;

import com.fz.childmodule.mine.service.data.City;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZRankContract {

    interface IView extends BaseView<IPresenter> {
        void showCity(City city);
    }

    interface IPresenter extends FZIBasePresenter {
        City getCity();

        void setCity(City city);
    }
}
