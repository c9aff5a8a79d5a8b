package com.fz.childmodule.dubbing.dub;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.dub.model.IVideoView;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.dubbing.service.TranslateInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.lib_grade.GradeResult;

import java.util.List;
import java.util.Map;

/**
 * Contract for the dubbing screen: segment selection, recording, audio playback, grading and
 * submission.
 */
public interface DubbingContract {

    interface Presenter extends FZIBasePresenter {
        CourseDetail getCourseDetail();
        AlbumDetail getAlbumDetail();
        void selectSegment(int position);
        String getTitle();
        String getCoverUrl();
        String getVideoUrl();
        String getAudioUrl();
        void startRecord();
        void stopRecord();
        void playAudio();
        void pauseAudio();
        void seekTo(int position);
        void onUploadResult(String path);
        void setAudioPath(String path);
        void setProgress(int value);
        void clearState();
        void next();
        void previous();
        void submit();
        /**
         * The presenter drives playback through the IVideoView it is handed here.
         */
        void bindVideoView(IVideoView videoView);
        MagicExtra getMagicExtra();
        void setRecording(boolean isRecording);
        boolean isRecording();
        AbTestCount getAbTestCount();
        /**
         * Writes a grade result straight into the given widgets, so the presenter touches Android
         * views directly here.
         */
        void showGradeResult(TextView tvAudioScore, TextView tvAudioScoreText, ImageView ivAudioResult, GradeResult gradeResult, String word);
    }

    /**
     * The view exposes Context and isActive so the presenter can reach resources and check the
     * screen is still live before updating it.
     */
    interface View extends FZIBaseView<Presenter> {
        void showProgress(int value);
        void showLoading();
        void hideLoading();
        void setRecordingState(boolean isRecording);
        void showPreview(DubbingPreview preview);
        void showPhonetics(Map<String, FZExplain.Phonetic> phoneticMap);
        void showTranslation(TranslateInfo translateInfo);
        void showSrtList(List<DubbingSrt> segments);
        void showGrade(int score, GradeResult result);
        /**
         * Messages carry a status code along with the text.
         */
        void showMessage(int statusCode, String message);
        void onRecordStart();
        void onRecordStop();
        void showEmptyView();
        void hideRetry();
        void setPlayEnabled(boolean isEnabled);
        Context getContext();
        void showRetry();
        boolean isActive();
    }
}
