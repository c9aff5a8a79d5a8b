/*
 * Declares how a search screen's view and presenter talk. The presenter runs keyword searches with
 * a filter map, pages with loadMore, and holds the category and result lists. The view fills in a
 * search word and shows history and hot words.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;
import java.util.Map;

public interface SrtSearchContract {

    interface Presenter extends FZIBasePresenter {

        // 清空结果
        void resetResult();

        /**
         * Reloads the search history and hot words into the view.
         */
        void loadSearchWords();

        // 搜索
        void search(String keyword, Map<String, String> filters);

        String getKeyword();



        void loadMore();




        List<FZCourseFilterCategoryBean> getCategoryList();

        List<SrtSearchResult> getDataList();

        void showResults();

        void clearHistory();

        void selectDefaultCategories();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        // 展示匹配提示

        // 展示联想词


        void showHistoryWords(List<String> words);

        void fillSearchWord(String w);

        /**
         * History and hot words arrive together in one call, both as plain strings.
         */
        void showSearchWords(List<String> history, List<String> hots);
    }
}
