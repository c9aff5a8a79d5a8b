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
     * Exposes the search bar view so the presenter can work with it directly.
     */
    interface IView extends FZListDataContract.View<IPresenter> {
        /**
         * 获取搜索框实例
         */
        View getSearchBar();
    }

    /**
     * isSearching tells the result list apart from the history view; clearHistory empties the
     * stored history.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo> {

        /**
         * 进行搜索
         */
        void search(String keyword);

        /**
         * 获取搜索历史
         */
        List<PickSearchHistory> getHistory();

        /**
         * 获取历史记录个数
         */
        int getHistoryCount();

        /**
         * 判断是否有搜索历史
         */
        boolean hasHistory();

        /**
         * 清空搜索历史
         */
        void clearHistory();

        /**
         * 是否正在搜索
         */
        boolean isSearching();
    }
}
