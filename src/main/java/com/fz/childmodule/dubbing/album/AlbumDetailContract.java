package com.fz.childmodule.dubbing.album;

import com.fz.childmodule.dubbing.data.bean.FZAdvertBean;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.lib.childbase.FZListDataContract;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Pairs the album detail screen's presenter and view; the presenter also pages the album's courses
 * as CourseDetail list data.
 */
public interface AlbumDetailContract {
    interface IPresenter extends FZListDataContract.Presenter<CourseDetail> {
        AlbumDetail getAlbumDetail();
        String getAlbumId();
        String getInstitutionId();
        String getPageFrom();
        /** The institution's album category the screen was opened with; passed on as the course's feed source. */
        String getAlbumSource();
        FZAdvertBean getAdvert();
        /** 0-based index of the course last played in this album, -1 when none. */
        int getSelectedIndex();
        /** Marks the course at the 1-based position as the selected one. */
        void selectCourse(int pos);
        /** Asks for a VIP over-time card before a course plays. */
        void fetchPlayUrl(String courseId);
        /** The presenter's running requests, for work the view starts on its behalf. */
        CompositeDisposable getSubscriptions();
        void submitAlbumAction();
        void cancelCollect();
    }

    /**
     * The view gets list-data behaviour (loading, empty and error pages) from
     * FZListDataContract.View, plus the album-level calls below.
     */
    interface IView extends FZListDataContract.View<IPresenter> {
        void showAlbumDetail(AlbumDetail albumDetail);
        /** Called once a page of courses has been shown. */
        void onLoadFinished();
        /** The album is a knowledge-point (jk) album: its courses use the jk row. */
        void showJkAlbum();
        void showAlbumAd();
        void showOverTimeCard(String freeCardId);
        void onNoOverTimeCard();
        void dismissOverTimeCard();
        void onFreeCardReceived();
        void onAlbumActionSuccess();
        void onCancelCollectSuccess();
    }
}
