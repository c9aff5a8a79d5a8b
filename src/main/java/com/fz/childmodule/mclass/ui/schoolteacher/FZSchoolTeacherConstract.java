/*
 * Contract for the teacher's school home screen: the presenter loads adverts, auth status, classes
 * and the tasks of one class, and manages paging and the accumulated task list; the view shows
 * these and controls loading, refreshing, more-tasks and empty states.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZAdvertBean;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZSchoolTeacherConstract {

    interface IView extends FZIBaseView<IPresenter> {

        void showAdverts(List<FZAdvertBean> notices);

        void showClasses(List<FZClassBean> classList);

        void showTasks(List<FZTask> taskList);

        void hideLoading();

        void setRefreshing(boolean refresh);

        void setHasMoreTasks(boolean hasMore);

        void showNoClasses();

        void showEmptyState();

        void hideEmptyState();

        void showAuthStatus(FZTeacherAuthStatus fzTeacherAuthStatus);
    }

    interface IPresenter extends FZIBasePresenter {
        void loadAdverts();

        void loadClasses();

        void loadTasks(int classId);

        void loadAuthStatus();

        /**
         * In the presenter this zeroes the class and task offsets but keeps the loaded tasks;
         * clearTasks zeroes the task offset and empties the list.
         */
        void resetPaging();

        void clearTasks();

        List<FZTask> getTasks();
    }
}
