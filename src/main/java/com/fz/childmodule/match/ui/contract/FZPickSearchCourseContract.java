package com.fz.childmodule.match.ui.contract;

import android.view.View;

import com.fz.childmodule.match.database.PickSearchHistory;
import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

/**
 * Course search picker with a persisted search history.
 */
public interface FZPickSearchCourseContract {

    /**
     * Exposes the view that holds the keyboard focus, so the presenter can hide the soft input.
     */
    interface IView extends FZListDataContract.View<IPresenter> {
        View getFocusView();
    }

    /**
     * isLoading tells whether a search is under way; clearHistory empties the stored history.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo> {
        int getType();

        List<PickSearchHistory> getHistoryList();

        int getMaxSize();

        boolean isLoading();

        void setKeyword(String keyword);

        List<PickSearchHistory> getSearchHistory();

        boolean hasMore();

        /**
         * 清空搜索历史
         */
        void clearHistory();
    }
}
