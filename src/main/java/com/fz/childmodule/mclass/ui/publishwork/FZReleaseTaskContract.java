/*
 * Contract between the task-publishing screen and its presenter. The presenter loads the teacher's
 * classes, tracks which are selected and the task's start and end times, then submits. The view
 * displays classes and errors, supplies the entered content, and is told of the release result and
 * of course events.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;
import java.util.Map;

public interface FZReleaseTaskContract {

    interface IPresenter extends FZIBasePresenter {

        void loadClasses();

        void submit();

        Map<String, FZClassBean> getSelectedClasses();

        long getStartTime();

        long getEndTime();

        void setStartTime(long time);

        void setEndTime(long time);
    }

    interface IView extends FZIBaseView<IPresenter> {

        void showClasses(List<FZClassBean> classes);

        void showError(String error);

        String getContent();

        /**
         * The presenter passes endTime multiplied by 1000 here, or null, null and 0 when the
         * server returned no data.
         */
        void onReleaseSuccess(FZReleaseTaskSucBean bean, String classNames, long endTime);

        void onCourseAdded(FZICourseVideo courseVideo);

        void previewCourseSrt(FZICourseVideo courseVideo);

        void showFilterMenu();

        void showMessage(String msg);

        void showClassList(List<FZClassBean> classList);

        String getDescription();
    }
}
