/*
 * Contract for a student's class and task screen: the presenter loads classes and the tasks of one
 * class id, keeps the loaded tasks with a paging start index it can reset, and the view shows
 * classes, tasks, loading and empty states and controls refresh and class-list visibility.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZSchoolStudentConstract {

    interface IView extends FZIBaseView<IPresenter> {

        void showClasses(List<FZClassBean> classList);



        void showTasks(List<FZTask> taskList);




        void showList(boolean show);

        void showLoading();

        void showEmpty();

        void hideTasksEmpty();

        void setRefreshEnabled(boolean enable);

        void setClassListVisible(boolean visible);
    }

    interface IPresenter extends FZIBasePresenter {

        void loadTasks(int classId);

        void loadClasses();


        List<FZTask> getTasks();


        void initStartIndex();

        void clearTasks();
    }

}
