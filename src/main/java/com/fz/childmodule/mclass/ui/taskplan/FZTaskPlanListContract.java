package com.fz.childmodule.mclass.ui.taskplan;

import com.fz.childmodule.mclass.data.bean.FZTaskPlanListDetail;
import com.fz.lib.childbase.FZListDataContract;

public interface FZTaskPlanListContract {
    interface IPresenter extends FZListDataContract.Presenter<FZTaskPlanListDetail> {

        /**
         * Loads the plan list for one course; all three values are passed through as given.
         */
        void loadTaskPlanList(String course_id, String uiid, String mVersion);
    }

    interface IView extends FZListDataContract.View<IPresenter> {

    }

}
