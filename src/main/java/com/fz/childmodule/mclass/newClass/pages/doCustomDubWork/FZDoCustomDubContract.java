/*
 * Defines the two sides of the custom dubbing homework screen. The presenter owns the work items,
 * per-item scores, item selection and submission. The view renders item lists, scored item lists,
 * an empty state and an evaluation progress indicator. FZDoCustomDubActivity joins the two by
 * passing its fragment as the View when it constructs the presenter.
 */
package com.fz.childmodule.mclass.newClass.pages.doCustomDubWork;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;
import java.util.List;

public interface FZDoCustomDubContract {

    interface Presenter extends IBasePresenter {
        ArrayList<FZCustomDubWorkItem> getWorkItems();

        void saveScore(int position, int score);

        FZStudentPunchData getPunchData();

        String getTaskId();

        void selectItem(int position);

        void submit();

        void onResume();

    }

    interface View extends FZIBaseView<Presenter> {
        Context getContext();

        void showWorkItems(List<FZCustomDubWorkItem> workItemList);

        void showScoredWorkItems(List<FZCustomDubWorkItem> workItemList);

        void showEmptyView();
        boolean isNetworkAvailable();

        /**
         * 开始评测转圈
         */
        void startProgress();

        /**
         * 关闭评测圈圈
         */
        void stopProgress();
    }
}
