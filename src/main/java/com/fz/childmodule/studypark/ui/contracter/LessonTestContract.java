package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.LessonTest;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * 文件描述： 课测验
 */

public interface LessonTestContract {
    /**
     * Lesson test view shows one question by index or the full list with the current index.
     */
    interface View extends FZIBaseView<Presenter> {
        void showQuestion(int current);

        void showQuestions(List<LessonTest> questions, int current);
    }

    /**
     * Answers are stored per question position, and isFinished tells the view when the test is
     * complete.
     */
    interface Presenter extends FZIBasePresenter {
        void setCurrentIndex(int current);

        void saveAnswer(String answer, int position);

        boolean isFinished();

        void jumpToQuestion(int dst);
    }
}
