/*
 * Contract for the learn search screen. The presenter keeps search history and a paged result
 * list, searches by key, clears history and loads more pages, while the view supplies a tag and
 * toggles its empty state.
 */
package refactor.business.learn.contract;

import java.util.List;

import refactor.business.main.model.bean.FZHotSearch;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.BaseView;
import refactor.common.baseUi.FZBaseUiView;

/**
 * 教室-搜索功能
 */
public interface FZLearnSearchContract {

    interface View2 extends BaseView<Presenter>, FZBaseUiView {

        String getTag();

        void setEmpty(boolean empty);
    }

    interface Presenter extends FZIBasePresenter {

        List<FZHotSearch.Word> getHistoryList();

        List<Object> getResultList();

        void search(String searchKey);

        void clearHistory();

        int getSearchType();

        void loadMore();
    }
}
