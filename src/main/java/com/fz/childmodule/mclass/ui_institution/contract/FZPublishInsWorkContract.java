/*
 * Links a view that lists classes for publishing work to a presenter that loads the classes,
 * tracks a checked state per position, builds the selected id string and submits a title, score
 * setting and remarks. The view reports loading, messages and release success, and supplies the
 * first task's end time.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZPublishInsWorkContract {
    interface IPresenter extends FZIBasePresenter {

        List<FZClassBean> getClassList();

        void loadClasses();

        void setSelected(int pos, boolean isChecked);

        void submit(String title, int scoreSet, String remarks);

        String getSelectedIds();
    }

    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();
        void showPublishSuccess(FZReleaseTaskSucBean result, String className, long deadline);

        void showMessage(String message);

        void refreshClassAdapter();

        void onReleaseSucceeded(FZReleaseTaskSucBean bean, String title, long tmpDlt);

        long getFirstTaskEndTime();
    }
}
