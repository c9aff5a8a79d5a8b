package com.fz.childmodule.dubbing.course;

import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

/**
 * Contract for the course detail screen, covering metadata, rankings, sentence selection, playback
 * and favorite state.
 */
public interface CourseDetailContract {

    interface IPresenter extends FZIBasePresenter {
        void setCourseId(String courseId);
        String getTitle();
        String getStatus();
        String getTag();
        String getTeacherName();
        String getCoverUrl();
        String getDate();
        String getDuration();
        String getSubtitle();
        String getDescription();
        List<CourseRank> getRankList();
        List<CourseRank> getFriendRankList();
        String getLevelText();
        void selectSentence(int position);
        void play();
        void pause();
        CourseDetail getCourseDetail();
        /**
         * Looks a course up by an album id, not a course id.
         */
        CourseDetail findCourse(String albumId);
        DaGuanExtra getExtra();
        AlbumDetail getAlbumDetail();
        String getAuthor();
        int getCourseLevel();
        String getShareUrl();
        void loadCourse();
        int getProgress();
        boolean isPurchased();
        void toggleFavorite();
        boolean isLiked();
        boolean isFavorite();
    }

    /**
     * The view is both a base view bound to IPresenter and a list-data view, so it also takes the
     * shared list states.
     */
    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {
        void showLoading();
        void hideLoading();
        void setFavorite(boolean favorite);
        void showProgress(int position);
        void showCourseList(CourseDetail courseDetail, List<CourseDetail> list);
        void setPlaying(boolean isPlaying);
        void showItems(List<Object> items);
        void showMessage(String msg);
    }
}
