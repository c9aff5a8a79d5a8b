/*
 * Contract for a lesson video screen. The presenter keeps the play position, reports training
 * time, updates progress, shows a test at a position and finishes the lesson. The view shows the
 * lesson detail and opens its tests.
 */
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

    interface View extends FZIBaseView<Presenter> {
        /**
         * The test gets the exercises, the course, unit and lesson ids, a start index and a count.
         */
        void openLessonTest(List<LessonDetail.Exercises> exercises, String courseId, String unitId, String lessonId, int startIndex, int count);


        void showLessonDetail(LessonDetail data);


        Context getContext();
    }

    interface Presenter extends FZIBasePresenter {
        int getPlayPosition();

        void reportTrainTime(int playPosition);

        void showTestAtPosition(int currentPosition);

        void updateProgress(int progress);

        void finishLesson(int playPosition);

        boolean isLessonFinished();

        void setPlayPosition(int playPosition);








    }
}
