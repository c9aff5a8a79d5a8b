package com.fz.childmodule.match.ui.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Filter and sort contract for picking courses; the chosen options arrive as a key-to-value map.
 */
public interface FZPickFilterCourseContract {

    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {
        /**
         * 更新筛选标签
         */
        void showFilterTags(ArrayList<String> tags);
    }

    /**
     * applyFilter takes the selected option per filter key; the sort key and direction are kept by
     * the presenter and read back by the view.
     */
    interface IPresenter extends IBasePresenter {

        /**
         * 应用筛选选项
         */
        void applyFilter(HashMap<String, String> stringStringHashMap);

        /**
         * 获取可筛选个数
         */
        int getFilterCount();

        /**
         * 获取筛选结果
         */
        List<FZICourseVideo> getFilteredVideos();

        /**
         * 获取排序key
         */
        String getSortKey();

        /**
         * 是否为升序
         */
        boolean isAscending();

        /**
         * 设置升序
         */
        void setSortAscending(boolean isAscending);
    }
}
