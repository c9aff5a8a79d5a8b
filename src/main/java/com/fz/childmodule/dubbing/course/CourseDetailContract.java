/*
 * Declares the two sides of the course detail screen: IPresenter holds the course, its album, the
 * list and rank data, rights, collect singles and every launch value, while IView only receives
 * show, update and result calls. The view is typed to IPresenter through FZIBaseView, so it reads
 * data back through the presenter's getters rather than being handed everything. Several values
 * travel as plain ints or booleans (tab and rank types, offsets, collect status), so both sides
 * must agree on what each value means.
 */
package com.fz.childmodule.dubbing.course;

import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.course.model.CourseAdvert;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.course.model.FZCollectSingle;
import com.fz.childmodule.dubbing.data.bean.JKKnowledgePoint;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Contract for the course detail screen: course and album data, the guess-like list, hot and
 * support (praise) ranks, dubbing singles (collect folders), purchase and VIP rights, and the
 * launch parameters handed on to the dubbing screen. Rank types: 0 support, 1 hot, 2 guess-like.
 */
public interface CourseDetailContract {

    interface IPresenter extends FZIBasePresenter {
        // course and album
        void refresh();
        void loadCourse(String courseId);
        void loadCourseDetail(String courseId);
        CourseDetail getCourse();
        CourseDetail getCourseDetail();
        CourseDetail getNextCourse(String id);
        List<CourseDetail> getCourseDetails();
        List<CourseDetail> getAlbumCourseList();
        AlbumDetail getAlbum();
        AlbumDetail getAlbumDetail();
        void refreshCourseState(CourseDetail courseDetail);
        void cancelAlbum();
        void trackCourseBrowse(CourseDetail courseDetail);

        // lists and ranks
        int getRankType();
        /**
         * Rank and tab types are plain ints held by the presenter, each with a getter and a
         * setter; loadList and switchTab take an int of the same kind.
         */
        void setRankType(int type);
        int getTabType();
        void setTabType(int type);
        void switchTab(int type);
        void loadList(int type);
        void loadAlbumList();
        void loadMoreGuessLike();
        /**
         * Guess-like and ad entries are typed List<Object>, so one list may mix element types and
         * readers must check each element's class before casting.
         */
        List<Object> getGuessLikeList();
        List<Object> getAdList();
        List<CourseRank> getHotRanks();
        List<CourseRank> getPraiseRanks();
        List<CourseRank> getSupportRanks();
        int getHotRankCount();
        int getSupportRankCount();
        /**
         * The hot and praise rank offsets are ints kept by the presenter; the view's
         * updateHotRanks and updatePraiseRanks calls carry only a hasMore flag, so the paging
         * position lives here.
         */
        int getHotOffset();
        int getPraiseOffset();
        boolean isRankHidden();
        boolean isOnlyWatch();
        CourseAdvert getVipAdvert();
        CourseAdvert getVideoAdvert();

        // rights
        boolean hasFreeRight();
        boolean hasExtraRight();
        boolean hasPlayPermission();
        void claimFreeCourse();
        void onFreeClaimSuccess();

        // collect and dubbing singles
        void updateCollect(boolean fromClick);
        void loadCollects(boolean autoCollect);
        List<FZCollectSingle> getCollectList();
        List<FZCollectSingle> getCollectSingles();
        void refreshSelectionState();
        void onSingleWindowDismiss();
        void collectCategory(String categoryId);
        /**
         * Singles are addressed by an int classGroupId here but by a String collectId in
         * deleteCollect, so an id passed between the two has to be converted.
         */
        void addCourseToSingle(int classGroupId);
        void deleteCollect(String collectId);
        void createCollect(String name);
        void createSingle(String name);
        void addSingle(String name);

        // silent video
        Observable<Integer> getMissAudioCount();
        /**
         * Both counts come back as Observables rather than ints, so callers subscribe for the
         * value; getCompositeDisposable below returns the presenter's RxJava container, which such
         * subscriptions can be added to and disposed with.
         */
        Observable<Integer> getDownloadQuota();
        void downloadSilentVideo();
        void onVideoDownloaded();
        void reportMissAudio();

        // launch parameters
        CompositeDisposable getCompositeDisposable();
        DaGuanExtra getDaGuanExtra();
        String getProductId();
        String getCourseId();
        String getCourseName();
        String getCourseExtra();
        String getCourseType();
        String getCourseIndex();
        String getEntryId();
        String getSourceId();
        String getFeedFrom();
        String getWebUrl();
        String getShareUrl();
        String getPunchId();
        String getClassTaskId();
        String getClassId();
        String getGrade();
        String getContestId();
        String getMatchSelfId();
        String getMatchSelfGroupId();
        String getMagicSchoolId();
        String getInsId();
        int getTypeThres();
        int getCorrectionNum();
        int getCorrectNum();
        int getDisplayMode();
        boolean hasCompleteBefore();
        boolean isFromWebView();
        boolean isFromRecommend();
        boolean isClassTaskFreeGrade();
        boolean hasTaskParams();
        boolean isTaskCourse();
        boolean isFirstEnter();
        String getSource();
        /**
         * Among the launch values only source, page-from, course-from and show location can be
         * changed after launch; every other one here has just a getter, and setShowLocation has no
         * getter.
         */
        void setSource(String source);
        String getPageFrom();
        void setPageFrom(String pageFrom);
        String getJumpFrom();
        String getTabFrom();
        String getAlbumPageFrom();
        String getCoursePageFrom();
        String getCourseFrom();
        void setCourseFrom(String courseFrom);
        void setShowLocation(String showLocation);
    }

    /**
     * An implementation must satisfy both FZIBaseView, typed to IPresenter, and FZIListDataView,
     * so the screen also carries the list-data states.
     */
    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {
        void showLoading();
        /**
         * The course arrives together with the album's course list, so the view can draw both
         * without calling back into the presenter.
         */
        void showCourse(CourseDetail course, List<CourseDetail> albumCourses);
        void showCourseDetail(CourseDetail course, List<CourseDetail> albumCourses);
        void showLikeAndRank();
        void showNormalCourse();
        void showKnowledgePoint(JKKnowledgePoint knowledgePoint);
        void showJkKnowledge(JKKnowledgePoint knowledgePoint);
        void refreshCourseTabs();
        void showVideoAd();
        void showSupportRankList(boolean isNeedRequestDirectly);
        void showGuessLikeList(boolean isNeedRequestDirectly);
        void showHotRankList(boolean isNeedRequestDirectly);
        /**
         * Paging results reach the view only as a hasMore flag; the rows themselves are read back
         * through the presenter's list getters.
         */
        void updateCourseList(boolean hasMore);
        void updateHotRanks(boolean hasMore);
        void updatePraiseRanks(boolean hasMore);
        void showAvatarRanks(List<CourseRank> courseRanks);
        void showCourseRanks(List<CourseRank> courseRanks);
        void showCollectState(int count);
        void setCollectStatus(int isCollect);
        void setCollectEnabled(boolean enabled);
        void showSelectionState(boolean selected);
        void showSingleWindow(boolean fromLocal);
        void onCollectResult(boolean isCollected);
        void onCollectCreated();
        void onDeleteCollectSuccess();
        void refreshCollectState();
        void reloadCollectState();
        void showOverTimeCardDialog(String content);
        void showOverTime(String url);
        void dismissOverTimeCardDialog();
        void hideOverTime();
        void onReceiveSuccess();
        void onAlbumCancelled();
        void updateVideoAdvert();
        void refreshVipAdvert();
    }
}
