package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.lib.childbase.FZListDataContract;

public interface InstituteWorkItemContract {
    interface IView extends FZListDataContract.View<IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter {

        void markReportViewed(int position);

        void loadExerciseRecord(String taskId);
    }
}
