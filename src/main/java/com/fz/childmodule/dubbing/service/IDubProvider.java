/*
 * ARouter service contract that other modules look up under PROVIDER_PATH. Through it they open
 * dubbing, course, album, show and FM screens, query free-grading and free-dub allowances, and
 * report tracking events. Many entries return an Intent to the caller; the rest return nothing or
 * a flag. Launch data arrives either as loose ids or bundled in the Serializable Extra classes of
 * this package.
 */
package com.fz.childmodule.dubbing.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.mine.service.InsDraftBoxCourse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

@Keep
public interface IDubProvider extends IProvider {

    /**
     * Route key under which the implementation is registered and found; lookups made with a
     * different string will not reach it.
     */
    String PROVIDER_PATH = "/dub/router/dubbing";

    Intent openPreview(Context context, DubbingArt dubbingArt);

    Intent openLandNaturtAlbumActivity(Context context, String showId, String albumId, String from);

    Intent openNaturtAlbumActivity(Context context, String showId, String albumId, String from);

    void openClickReadDubActivity(Context context, ClickReadExtra clickRead);

    Fragment getWorkFragment(boolean clickReadType);

    void playWorkVideo();

    boolean pauseFMAudio();

    void consumeDayFreeDub(String courseId);

    void setIsShowOverTimeCardDialog(boolean isShow);

    void setIsShowAlbumVideoAdDialog(boolean isShow);

    /**
     * The free-times count is passed in by the caller as an argument for each of these checks.
     */
    boolean isCanAiFreeWord(int freeTimes);

    boolean checkAIFree(int freeTimes);

    boolean isCanClassAiFreeWord(int freeTimes);

    boolean isCanDayFreeGrade(int month, String exercisesTypeTask);

    boolean getIsScoreDialogShow(String courseId);

    void setScoreDialogShow(String courseId);

    boolean checkHaveDayFreeGradeCount(String mTaskType);

    void recordFreeDub(String courseId);

    void closePublishPage();

    boolean isFMPlaying();

    Intent openFMList(Context fragment, String albumId, int sortType);

    Intent openFMPlayingDetail(Context fragment);

    Intent openFMCourseDetail(Context fragment, String audioId, String albumId, String title);

    void showVipTransferDialog(CompositeDisposable compositeDisposable, Activity activity, String courseId);

    boolean isSignRemindOpen();

    void setSignRemindOpen(boolean flag);

    Intent openLandShow(Context context, String courseId, boolean hasCompleteBefore);

    /**
     * Three overloads take a DubbingExtra, a DraftBoxCourse or an InsDraftBoxCourse, and the
     * static type of the argument picks among them, so a bare null argument must be cast.
     */
    Intent openDubbing(Context context, DubbingExtra info);

    Intent openDubbing(Context context, DraftBoxCourse info);

    Intent openDubbing(Context context, InsDraftBoxCourse data);

    /**
     * The MagicExtra here always carries courseId and trainId from its constructor; its other
     * fields may be unset.
     */
    Intent openDubbingMagicSchool(Context context, MagicExtra info);

    Intent openLandCourse(Context context, String classId);

    Intent openLandCourse(Context context, String classId, DaGuanExtra extra);

    Intent openLandCourseByInstitute(Context context, String classId, String insId);

    Intent openCourse(Context context, String classId);

    Intent openCourse(Context context, String insId, String classId);

    Intent openCourse(Context context, String insId, String classId, int extraPadding);

    /**
     * Unlike its neighbours, this overload returns nothing and accepts a null classId. Passing an
     * int instead of the third String selects the overload that returns an Intent.
     */
    void openCourse(Context context, String insId, String courseId, @Nullable String classId);

    Intent openCourse(Context context, String classId, DaGuanExtra extra);

    Intent openCourseByInstituteId(Context context, String courseId, @Nullable String insId);

    Intent openCourseSrtPreview(Context context, MagicExtra magicExtra, ArrayList<String> data);

    Intent openCourseSrtPreview(Context context, String classId, ArrayList<String> pages, String url);

    /**
     * These overloads take no Context and return nothing, unlike openCourseSrtPreview, which takes
     * one and returns an Intent.
     */
    void startCourseSrtPreviewActivity(String courseId, String type, ArrayList<String> pageList);

    void startCourseSrtPreviewActivity(MagicExtra magicExtra, ArrayList<String> pageList);

    void startCourseSrtPreviewActivity(String courseId, ArrayList<String> pageList);

    Intent openAlbum(Context context, String courseId);

    Intent openAlbum(Context context, String courseId, String insId);

    Intent openAlbum(Context context, String courseId, String insId, String classId);

    Intent openLandAlbum(Context context, String courseId);

    Intent openLandAlbum(Context context, String courseId, String insId);

    Intent openLandAlbumByInstitute(Context context, String classId, String insId);

    @Deprecated
    Intent openAttachAlbum(Context context, String classId, int classLevel, int albumIndex, String title);

    /**
     * Extends the deprecated form with a nullable insId and a classTaskId.
     */
    Intent openAttachAlbum(Context context, String classId, @Nullable String insId, int classLevel, int albumIndex, String title, String classTaskId);

    @Deprecated
    Intent openLandAttachAlbum(Context context, String classId, int classLevel, int albumIndex, String title);

    Intent openLandAttachAlbum(Context context, String classId, @Nullable String insId, int classLevel, int albumIndex, String title, String classTaskId);

    Intent openCourseGameMark(Context context, String classId);

    Intent openCourseGameMark(Context context, String courseId, String insId, String taskId);

    Intent openCourseGameMark(Context context, String courseId, String insId, String taskId, String classId);

    /**
     * Superseded by the overload that takes a ClassCourseExtra, whose fields carry classId,
     * courseId, insId, classTaskId, isFreeGrade and courseIndex; checkFreeLearn has no field
     * there.
     */
    @Deprecated
    void openCourseClass(Context context, String classId, boolean checkFreeLearn, String courseId, String insId, String classTaskId, boolean isFreeGrade, String courseIndex);

    void openCourseClass(Context context, ClassCourseExtra extra, String from);

    /**
     * InstituteCourseExtra is a ClassCourseExtra, so it carries all of those fields plus
     * hasCompleteBefore, typeThres and mCorrectionNum.
     */
    void openCourseInsClass(Context context, InstituteCourseExtra extra, String from);

    Intent openCourseWebView(Context context, String url);

    Intent openCourseWebView(Context context, String url, boolean canJump);

    void openNewWordsActivity(Context context, String from);

    void setOpenDubbingTest(boolean isOpenDubbing);

    void openNaturtAlbumActivity(Context context, String showId, String albumName, String from, String insId, String taskId);

    void openLandNaturtAlbumActivity(Context context, String showId, String albumName, String from, String insId, String taskId);

    Intent openShow(Context context, String showId);

    Intent openShow(Context context, String courseId, String insId);

    void openShow(Context context, String courseId, boolean fromDetail);

    void openShow(Context context, String courseId, boolean fromDetail, boolean hasCompleteBefore);

    /**
     * openShow(Context, String, boolean) returns nothing, while this (Context, boolean, String)
     * form returns an Intent, so the order of the arguments alone picks the behaviour.
     */
    Intent openShow(Context context, boolean fromDetail, String courseId);

    /**
     * 提交埋点
     */
    void report(String action, DaGuanExtra data, String url);

    void openInsClickWordPulish(Context context, String instId, String courseId, boolean isClassTaskFreeGrade);

    /** Looks the word up and hands the translation (null when it fails) to callBack. */
    void translate(String word, TranslateRequestCallBack callBack);
}
