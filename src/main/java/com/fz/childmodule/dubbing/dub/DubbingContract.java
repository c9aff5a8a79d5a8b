/*
 * Splits the dubbing screen into a Presenter that owns the course, launch extras, file downloads,
 * sentence playback, recording, grading and word lookups, and a View that receives results and
 * draws them. Sentences are addressed by an int position in the select, play, record and grade
 * calls. A few presenter methods take Android widgets directly, and isNetworkAvailable is the one
 * query the presenter can put to the view before network work.
 */
package com.fz.childmodule.dubbing.dub;

import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.dub.model.IVideoView;
import com.fz.childmodule.dubbing.dub.view.DubbingVideoVH;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.lib_grade.GradeResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contract for the dubbing screen: sentence selection, playing the original and the user's takes,
 * recording and grading per sentence (with the free-grade quota for non-VIP users), words and
 * phonetic correction, explain feedback, drafts and the merged preview.
 */
public interface DubbingContract {

    /**
     * Beyond FZIBasePresenter it exposes getSubscriptions, the RxJava container that work started
     * on the presenter's behalf can be added to.
     */
    interface Presenter extends FZIBasePresenter {
        // course and launch data
        CourseDetail getCourseDetail();
        AlbumDetail getAlbumDetail();
        DubbingExtra getExtra();
        DubbingExtra getDubbingExtra();
        MagicExtra getMagicExtra();
        String getType();
        String getSourceId();
        String getPageFrom();
        boolean isInClass();
        boolean isInstitutionCourse();
        boolean isCourseBound();
        boolean isFreeDubMode();
        void setUser(User user);
        void onResume();
        CompositeDisposable getSubscriptions();
        void onTagChanged(String newTag);

        // files
        void initPaths(boolean clearCache);
        /**
         * The download calls take no arguments, so the locations they use come from presenter
         * state, such as what initPaths sets up.
         */
        void startDownload();
        void retryDownload();
        void onDubbingSrtsLoaded(ArrayList<DubbingSrt> dubbingSrts);
        void onAllFilesDownloaded();
        void showError(int code, String message);

        // video and sentences
        void setVideoView(IVideoView videoView);
        /**
         * The video surface and its holder reach the presenter through these setters instead of
         * through the View interface, so playback calls depend on both having been set.
         */
        void setVideoVH(DubbingVideoVH videoVH);
        void selectSentence(int position);
        void setCurrentPosition(int position);
        void playCurrentSentence();
        void replaySentence();
        void playSentence(int position);
        void playUserDub(int position);
        void pauseVideo();
        void stopPlayback();
        void pauseDubService();
        void stopDubService();

        // recording and grading
        void startRecording(int position);
        void startRecord(int position);
        void stopRecord();
        boolean canShowScore(boolean isShowToast);
        boolean shouldSkipGradeHint();
        boolean isAllSentenceDubbed();
        void getNoneVipDaily();
        AbTestCount getAbTestCount();

        // preview
        void mergeAndPreview(boolean permanently);
        void createPreview(boolean permanently);

        // words and phonetic correction
        void setCurrentWord(String word);
        void lookUpWord(String word);
        void translate(String word);
        /**
         * Takes no word, so it acts on presenter-held state, such as the word last passed to
         * setCurrentWord.
         */
        void addWordToNotebook();
        void addWordToBook();
        void loadExplain();
        void requestPhoneticCorrection();
        /**
         * These take two TextViews and an ImageView and write the phonetics onto them directly,
         * bypassing View; the GradeResult and the word decide what is shown.
         */
        void showWordPhonetic(TextView tvEn, TextView tvUs, ImageView ivPlay, GradeResult gradeResult, String word);
        void showPhonetic(TextView tvEn, TextView tvUs, ImageView ivPlay, GradeResult gradeResult, String word);
        String getEnPhonetic();
        String getUsPhonetic();
        String getWeakPhone();
        String getPictureFileName();
        String getPictureUrl();
        String getWordKey();

        // explain feedback
        void submitFeedback(String content, String audioUrl, DubExplainVote dubExplainVote);
        void submitExplainFeedback(String content, String audioUrl, DubExplainVote vote);
        /**
         * This overload adds an illustrationUrl to the content, audioUrl and DubExplainVote that
         * the shorter form takes.
         */
        void submitExplainFeedback(String content, String audioUrl, DubExplainVote vote, String illustrationUrl);
        void commitExplainVote(String content, String audioUrl, DubExplainVote vote);
    }

    /**
     * Every member returns void except isNetworkAvailable, so apart from that check the presenter
     * only pushes state to the view.
     */
    interface View extends FZIBaseView<Presenter> {
        boolean isNetworkAvailable();
        void showCourseInfo(CourseDetail detail, DubbingExtra extra, MagicExtra magicExtra);
        void showSrtList(List<DubbingSrt> srtList);
        void updateList();
        void setIsPlaying(boolean isPlaying);
        void pauseAutoPlay();
        void onRecordStart();
        void onRecordFinish();
        void startProgress();
        void stopProgress();
        void onFilesReady();
        void showGradeHint();
        void showDayFreeLayout(boolean show);
        void setHasFreeGrade(boolean hasFreeGrade);
        /**
         * Grades come back per sentence index with the full GradeResult, while errors arrive as an
         * int code with no index.
         */
        void onGradeResult(int index, GradeResult result);
        void onGradeError(int errorCode);
        void showGradeError(int errorCode);
        void onError(int code, String message);
        void handleErrorCode(int errorCode, String message);
        /**
         * TranslateInfo here is the childbase translate type imported above, not the dubbing
         * service class of the same name.
         */
        void showTranslate(TranslateInfo info);
        void showTranslateInfo(TranslateInfo info);
        void showAddedToast(boolean isAdded);
        void onWordAdded(boolean isAdded);
        /**
         * Phonetics arrive as a map keyed by String, with an FZExplain.Phonetic as each value.
         */
        void handlePhoneticResult(Map<String, FZExplain.Phonetic> phoneticMap);
        void setPhoneticMap(Map<String, FZExplain.Phonetic> phoneticMap);
        void showFeedbackReceived();
        void onFeedbackSuccess();
        void showSaveDraftToast();
        void onDraftSaved();
        void showPreviewLoading();
        void showMerging();
        void onPreviewSaved();
        /**
         * Receives a DubbingPreview, the same type that DubbingPreviewContract's presenter returns
         * from getDubPreview.
         */
        void openPreview(DubbingPreview preview);
        void toPreview(DubbingPreview preview);
    }
}
