/*
 * Contract for a lesson's tests. The view gets the tests with a starting index and a total count.
 * The presenter saves each test's score and the lesson position, reports whether exercises have
 * loaded, and submits on the last page.
 */
package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.LessonTest;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * 文件描述： 课测验
 */

public interface LessonTestContract {
    interface View extends FZIBaseView<Presenter> {
        void showLessons(List<LessonTest> lessonTests, int activityIndex);

        void setTotalCount(int totalCount);


    }

    interface Presenter extends FZIBasePresenter {
        void saveTestScore(String testId, int score);

        void submitOnLastPage(int position);

        boolean isExercisesLoaded();

        void saveLessonPosition(int position);




    }
}
