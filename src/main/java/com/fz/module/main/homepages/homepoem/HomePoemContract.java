package com.fz.module.main.homepages.homepoem;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.module.main.data.bean.HomePoemWrapper;

import java.util.List;

/**
 * desc :      古诗词 (home poem page) contract; holds the members of the HomePoemContract$View and
 * HomePoemContract$Presenter pieces.
 */
public interface HomePoemContract {

    /**
     * desc :      古诗词view
     */
    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        /**
         * The natures and the first page of courses have arrived: builds the filter lists and the
         * course list.
         */
        void setLoading(boolean loading);

        /** More courses were added to the list given by getCourseVideos. */
        void notifyVideosChanged();
    }

    /**
     * desc :      古诗词presenter
     */
    interface Presenter extends FZIBasePresenter {
        void loadPoems();

        /**
         * Loads the poem courses of the chosen natures, "gradeId,topicId,peopleId".
         */
        void loadPoems(String natureIds);

        /** Next page of the poem courses. */
        void loadMore();

        /**
         * getAllChildPoems returns every poem, getChildPoems the current selection, and
         * getChildPoemsByTab the poems for the active tab.
         */
        List<HomePoemWrapper.Child> getAllChildPoems();

        List<HomePoemWrapper.Child> getChildPoems();

        List<HomePoemWrapper.Nature> getNatures();

        List<HomePoemWrapper.Child> getChildPoemsByTab();

        /**
         * Selecting a tag changes which poems the getters above return.
         */
        void selectTag(String tag);

        List<FZICourseVideo> getCourseVideos();
    }
}
