/*
 * Pairs a list view with a presenter that owns the data list and handles refresh and load-more.
 */
package refactor.common.base;

import java.util.List;

import refactor.common.baseUi.FZBaseUiView;

public interface FZListDataContract {
    interface FZListDataView<P> extends BaseView<P>,FZBaseUiView{

    }
    interface Presenter<D> extends FZIBasePresenter {
        public List<D> getDataList();

        void refresh();

        void loadMore();
    }
}
