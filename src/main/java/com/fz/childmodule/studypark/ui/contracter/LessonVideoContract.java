package com.fz.childmodule.studypark.ui.contracter;

import android.content.Context;

import com.fz.childmodule.studypark.data.javabean.LessonDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * 文件描述： 课程视频
 */

public interface LessonVideoContract {

    /**
     * Lesson video view; exercises arrive together with chart URLs, the video, the selected
     * position and the played position.
     */
    interface View extends FZIBaseView<Presenter> {

        void showLessonDetail(LessonDetail data);

        void showExercises(List<LessonDetail.Exercises> exercises, String lessonChartUrl, String lessonChartByWrong, String lessonVideo, int position, int playedPosition);

        Context getContext();
    }

    /**
     * The presenter tracks playback, learned marks and the selected section or exercise by
     * position.
     */
    interface Presenter extends FZIBasePresenter {

        int getDuration();//视频长度

        void markLearned(int position);

        boolean isPlaying();

        void onSectionClick(int position);

        void selectExercise(int position);

        void onVideoCompleted(int position);

        void seekTo(int position);
    }
}
