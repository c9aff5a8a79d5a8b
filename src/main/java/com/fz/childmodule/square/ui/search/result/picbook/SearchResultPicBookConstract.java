package com.fz.childmodule.square.ui.search.result.picbook;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import java.util.List;

/**
 * Contract SearchResultPicBookConstract; holds the members of the SearchResultPicBookConstract.Presenter, SearchResultPicBookConstract.View pieces.
 */
public interface SearchResultPicBookConstract {

    /**
     * Contract between the picture-book search results screen and its presenter.
     */
    interface Presenter extends IBasePresenter {
        List<Object> getDataList();
        void initStartIndex();
        void search(String keyword);
    }

    /**
     * The view only switches between empty, error and list states; the presenter owns the data.
     */
    interface View extends IBaseView<Presenter> {
        void showEmpty();

        void showError();

        void showList(boolean isEnd);
    }
}
