package com.fz.childmodule.square.ui.videoFilter;

import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;
import java.util.Map;

/**
 * MVP contract for the video filter screen. Keyword, category and a filter map together narrow the
 * course list the presenter holds.
 */
public interface VideoFilterConstract {
    interface View extends IBaseView<Presenter>{
        void showLoading();

        void showFilterTags(List<FZCourseFilterTag> tags);

        void setLoading(boolean isLoading);

        void showEmpty();

        void showError();

        /** Shows the course list; hasMore false also marks its end. */
        void showList(boolean hasMore);

        /** A later page came back empty: the list has no more courses. */
        void hasNoMore();

        void showFilterTagList(List<FZCourseFilterTag> filterTags);
    }

    interface Presenter extends IBasePresenter{
        void loadFilters();

        void setKeyword(String keyword);

        /**
         * The map replaces the active filters, and clearFilters drops them.
         */
        void applyFilters(Map<String, String> map);

        void setCategory(String category);

        List<VideoSearch.Course> getCourses();

        void clearFilters();

        /** Loads the next page of courses of the given nature (or keyword, when searching). */
        void loadCourses(String source);

        /** Marks in each tag group the item its checked value names. */
        void refreshFilterTagSelection();

        /** Loads the filter tag groups of the given nature. */
        void loadFilterTags(String from);

        /** The next loadCourses starts again from the first page. */
        void initStartIndex();

        void setSearchFilterTag(Map<String, String> searchFilters);
    }
}
