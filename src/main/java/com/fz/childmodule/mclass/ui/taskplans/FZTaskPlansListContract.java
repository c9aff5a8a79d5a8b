package com.fz.childmodule.mclass.ui.taskplans;

import com.fz.childmodule.mclass.data.bean.FZWorkPlanCategory;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract for the work plan categories screen.
 */
public interface FZTaskPlansListContract {
    interface View extends FZIBaseView<Presenter> {
        void showPlans(List<FZWorkPlanCategory> plans);
        /**
         * Appends a further page of plans, where showPlans replaces the list.
         */
        void showMorePlans(List<FZWorkPlanCategory> plans);
    }

    interface Presenter extends FZIBasePresenter {
        void loadPlans();
    }
}
