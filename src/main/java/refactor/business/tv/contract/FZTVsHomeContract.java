/*
 * The home view receives the category list plus the index to select, which is -1 when none
 * matches; the presenter's loadData fetches that list and then calls the view.
 */
package refactor.business.tv.contract;

import java.util.List;

import refactor.business.tv.model.bean.FZTVCate;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

public interface FZTVsHomeContract {
    interface HomeView extends BaseView<IPresenter>,FZBaseUiView{
        void showCategories(List<FZTVCate> list, int selectPosition);
    }
    interface IPresenter extends FZIBasePresenter{
        void loadData();
    }
}
