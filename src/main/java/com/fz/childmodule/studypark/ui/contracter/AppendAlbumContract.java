/*
 * Contract for a screen that shows a course album and its videos as a list, lets the user add the
 * album, and finishes once that succeeds. The view also takes FZIListDataView's list callbacks,
 * and the presenter holds the album, its videos, a state and the page it was opened from, with
 * refresh and load-more for the list.
 */
package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.FZCourseAlbum;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

public interface AppendAlbumContract {

    interface View extends FZIBaseView<Presenter>,FZIListDataView {
        String getTrialTitle();


        void enableSubscribe();

        void showLoadAlbumError(String message);

        void finishWithSuccess();

        void showAlbum(FZCourseAlbum courseAlbum);




    }

    interface Presenter extends FZIBasePresenter {
        String getPageFrom();

        boolean isSuccess();

        int getState();

        List<FZICourseVideo> getDataList();

        void refresh();

        void addAlbum();

        void loadMore();





        FZCourseAlbum getAlbum();





    }
}
