/*
 * Extends the shared list-data contract for InstituteWorkInfo items, adding presenter calls to
 * mark a report viewed by list position and to load an exercise record by task id.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.childmodule.mclass.data.bean.InstituteWorkInfo;
import com.fz.lib.childbase.FZListDataContract;

public interface InstituteWorkItemContract {
    interface IView extends FZListDataContract.View<IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter<InstituteWorkInfo> {

        void markReportViewed(int position);

        void loadExerciseRecord(String taskId);
    }
}
