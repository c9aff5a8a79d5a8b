/*
 * Declares the view and presenter roles of a course search screen. The presenter extends the
 * shared list-data presenter over FZICourseVideo. It adds search history, hot words, the keyword
 * and several settings the view can query. The view hands back its search input as a plain View
 * and shows the hot words.
 */
package com.fz.childmodule.mclass.ui.search_course;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZHotSearch;
import com.fz.childmodule.mclass.data.bean.PickSearchHistory;
import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

public interface FZPickSearchCourseContract {
    interface IView extends FZListDataContract.View<IPresenter>  {



        View getSearchInput();

        void showHotWords();
    }

    interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo> {




        /**
         * 清空历史记录
         */
        void clearHistory();

        /**
         * 获取搜索记录
         */
        List<PickSearchHistory> getSearchHistory();

        /**
         * 获取热门搜索
         */
        List<FZHotSearch.Word> getHotWords();




        boolean isFinished();

        String getInstitutionId();

        int getMaxSize();

        boolean isAlbumMode();

        int getMode();

        boolean hasMore();

        void setKeyword(String keyword);
    }
}
