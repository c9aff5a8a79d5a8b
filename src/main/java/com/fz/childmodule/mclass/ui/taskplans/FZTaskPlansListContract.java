/*
 * Links a presenter with a single loadData call to a view that receives FZWorkPlanCategory lists,
 * either as refreshed categories or as categories to show.
 */
package com.fz.childmodule.mclass.ui.taskplans;

import com.fz.childmodule.mclass.data.bean.FZWorkPlanCategory;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZTaskPlansListContract {
    interface View extends FZIBaseView<Presenter> {

        void onCategoriesRefreshed(List<FZWorkPlanCategory> subjectCategories);

        void showCategories(List<FZWorkPlanCategory> categories);
    }

    interface Presenter extends FZIBasePresenter {

        void loadData();
    }
}
