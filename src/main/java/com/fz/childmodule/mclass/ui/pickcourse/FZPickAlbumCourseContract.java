package com.fz.childmodule.mclass.ui.pickcourse;

import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

/**
 * MVP contract for picking courses from an album; the presenter holds the course list and the
 * selection.
 */
public interface FZPickAlbumCourseContract {
    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        void showCourseList();

        void showEmptyState();

        void showAlbum(FZCourseAlbum albumInfo);




        void onLoaded();

        void onListenAllowed();

        void showCourseAlbum(FZCourseAlbum strategyCourseAlbum);

        void showAlbumError(String msg);

        void refreshCollectState();

        void showPickMode();

        void showAutoSelectMode();
    }

    interface Presenter extends IBasePresenter {


        

        FZCourseAlbum getAlbum();


        


        int getMaxSize();

        boolean isActive();

        void loadData();

        void refresh();

        void onPageShown();

        List<FZAlbumCourse> getDataList();

        String getInsId();

        void collect();

        void uncollect();

        /**
         * Marks the courses selectable and syncs their checkmarks with the global selection.
         */
        void markCoursesSelectable();
    }
}
