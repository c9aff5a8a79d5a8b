package com.fz.childmodule.dubbing.album;

import com.fz.childmodule.dubbing.data.bean.FZAdvertBean;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Pairs the album detail screen's presenter and view; the presenter also pages the album's courses
 * as CourseDetail list data.
 */
public interface AlbumDetailContract {
    interface IPresenter extends FZListDataContract.Presenter<CourseDetail> {
        void loadAlbum(String albumId);
        String getCoverUrl();
        String getDescription();
        String getAlbumName();
        AlbumDetail getAlbumDetail();
        int getPageCount();
        void refresh2();
        void selectItem(int position);
        void release();
        String getAlbumId();
        String getInstitutionId();
        String getPageFrom();
        /** The institution's album category the screen was opened with; passed on as the course's feed source. */
        String getAlbumSource();
        FZAdvertBean getAdvert();
    }

    /**
     * The view gets list-data behaviour from FZListDataContract.View, plus album-level loading,
     * empty and error states.
     */
    interface IView extends FZListDataContract.View<IPresenter> {
        void showLoading();
        void showEmpty();
        void hideLoading();
        void showAlbumDetail(AlbumDetail albumDetail);
        void showError(String message);
    }
}
