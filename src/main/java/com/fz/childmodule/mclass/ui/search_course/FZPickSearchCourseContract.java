package com.fz.childmodule.mclass.ui.search_course;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZHotSearch;
import com.fz.childmodule.mclass.data.bean.PickSearchHistory;
import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

public interface FZPickSearchCourseContract {
    interface IView extends FZListDataContract.View<IPresenter>  {

        /**
         * 清空输入框
         */
        void clearInput();

        /**
         * 获取头部View
         */
        View getHeaderView();
    }

    /**
     * Presenter for picking a course by search; list items are FZICourseVideo.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo> {

        /**
         * 获取类型
         */
        int getSourceType();

        /**
         *  搜索
         */
        void search(String keyword);

        /**
         *  获取关键字
         */
        String getKeyword();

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

        /**
         *  历史记录是否显示
         */
        boolean isHistoryVisible();

        /**
         * 热门是否显示
         */
        boolean isHotVisible();

    }
}
