/*
 * Contract for a unit's lesson list. The presenter exposes the items and the unit and main course
 * ids, refreshes their lock state and submits schedules. The view redraws the lessons or exits
 * after they load.
 */
package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.LessonListItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * 文件描述：课的列表
 */

public interface LessonListContract {

    interface View extends FZIBaseView<Presenter> {
        void onLessonsLoadedAndExit();

        void refreshLessons();


    }

    interface Presenter extends FZIBasePresenter {
        void refreshLockState();

        void submitSchedules();

        List<LessonListItem> getItems();

        String getUnitId();

        String getMainCourseId();







    }
}
