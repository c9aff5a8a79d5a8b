/*
 * Extends the shared list contract for FZTaskPlanListDetail rows; the presenter adds one reload
 * filtered by content text plus start and end times.
 */
package com.fz.childmodule.mclass.ui.taskplan;

import com.fz.childmodule.mclass.data.bean.FZTaskPlanListDetail;
import com.fz.lib.childbase.FZListDataContract;

public interface FZTaskPlanListContract {
    interface IPresenter extends FZListDataContract.Presenter<FZTaskPlanListDetail> {


        void loadPlansFiltered(String content, String startTime, String endTime);
    }

    interface IView extends FZListDataContract.View<IPresenter> {

    }

}
