package com.fz.childmodule.mclass.ui.newclass.report;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of FZClassTeacherTaskDetailContract: the pieces FZClassTeacherTaskDetailContract.IPresenter, FZClassTeacherTaskDetailContract.IView gathered as its nested types.
 */
public interface FZClassTeacherTaskDetailContract {

    /**
     * Presenter contract for task detail. It exposes the task id, the type and the ended flag, and
     * loads the data.
     */
    interface IPresenter extends FZIBasePresenter {
        String getTaskId();
        int getTaskType();
        boolean isEnd();

        void loadData();

    }

    /**
     * View contract bound to that presenter. It declares no methods of its own.
     */
    interface IView extends FZIBaseView<FZClassTeacherTaskDetailContract.IPresenter> {


    }
}
