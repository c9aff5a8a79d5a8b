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
     * addParams takes the selected option per filter key; requestList then loads the first page
     * again (or, with isLoadMore, the next one).
     */
    interface IPresenter extends IBasePresenter {
        String getCourseType();

        boolean isSelectMode();

        void addParams(HashMap<String, String> args);

        int getType();

        /** The most videos that may be picked in total. */
        int getMaxCount();

        List<FZICourseVideo> getCourseVideos();

        void requestList(boolean isLoadMore);
    }
}
