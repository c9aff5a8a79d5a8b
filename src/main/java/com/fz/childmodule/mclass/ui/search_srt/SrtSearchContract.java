package com.fz.childmodule.mclass.ui.search_srt;

import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;
import java.util.Map;

public interface SrtSearchContract {

    /**
     * Presenter for subtitle search with category filters.
     */
    interface Presenter extends FZIBasePresenter {

        // 清空结果
        void clearResults();

        // 搜索
        void search(String keyword, Map<String, String> filters);

        String getKeyword();

        List<SrtSearchResult> getResults();

        List<FZCourseFilterCategoryBean> getFilterCategories();

        /**
         * Loads the next page for the current keyword and filters.
         */
        void loadMore();

        /**
         * resetFilters clears the choices; applyFilters runs the search again with them.
         */
        void resetFilters();

        void applyFilters();

    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        // 展示匹配提示
        void showSearchTip(String tip);

        // 展示联想词
        void showSuggestions(List<String> suggestions);

        /**
         * Gives the filter category names together with the options to choose from.
         */
        void showFilterOptions(List<String> categoryNames, List<String> options);
    }
}
