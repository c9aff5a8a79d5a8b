package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of FZPublishWorkContract: the pieces FZPublishWorkContract.Presenter, FZPublishWorkContract.View gathered as its nested types.
 */
public interface FZPublishWorkContract {

    /**
     * Presenter side of the publish-work screen, paired with FZPublishWorkContract.View through its
     * type parameter.
     */
    interface Presenter extends IBasePresenter {
        String getWorkTitle();

        ArrayList<OpenTaskPubItem> getSelectedTasks();

        String getDescription();

        /**
         * Position indexes the task list this presenter exposes to the view.
         */
        void setSelected(int position, boolean selected);

        void updateWork(String name, String description);

        void setPicBooks(ArrayList<PicBookHomeItem> picBooks);

        /**
         * Takes two separate task lists to be combined into one.
         */
        void mergeTasks(ArrayList<OpenTaskPubItem> tasks, ArrayList<OpenTaskPubItem> otherTasks);

        List<FZClassBean> getClasses();

        ArrayList<OpenTaskPubItem> getListData();

        boolean isValid();

        void setWorkName(String name);

        ArrayList<OpenTaskPubItem> getOpenTasks();
    }

    /**
     * View for publishing work; each presenter in this package is paired with its view through the
     * FZIBaseView type parameter.
     */
    interface View extends FZIBaseView<FZPublishWorkContract.Presenter> {
        void dismissDialog();

        Context getContext();

        /**
         * Receives the release result together with a text value.
         */
        void onPublishSuccess(FZReleaseTaskSucBean result, String text);

        void showEmptyView();

        void showError(String message);

        void showProgress();

        void showTip(String message);

        void showShortToast(String message);

        /**
         * Shown while the screen has no task items yet.
         */
        void showLoading();
    }
}
