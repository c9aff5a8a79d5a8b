package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZSchoolStudentConstract {

    interface IView extends FZIBaseView<IPresenter> {

        void showClasses(List<FZClassBean> classList);

        void setHasMoreClasses(boolean hasMore);

        void setHasMoreTasks(boolean hasMore);

        void showTasks(List<FZTask> taskList);

        void hideLoading();

        void showEmptyState();

        void hideEmptyState();
    }

    interface IPresenter extends FZIBasePresenter {

        void loadTasks(int classId);

        void loadClasses();

        void loadMoreTasks();

        List<FZTask> getTasks();

        void resetTasks();
    }

}
