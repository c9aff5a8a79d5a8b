/*
 * Declares the presenter and view sides of a teacher task editing screen. The presenter exposes
 * edit and selection state, catalogue and page data built on FZMaterialJsonData and the click-read
 * info, and save, submit and exit actions. The view offers a context plus refresh, error, progress
 * and result callbacks for the presenter to call.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;

public interface InstituteTeacherTaskListContract {
    interface IPresenter extends FZIBasePresenter{
        void setEditable(boolean editable);

        ArrayList<FZTeacherTaskDetail.CatalogueInfos> getCatalogueInfos();

        String getTaskId();

        FZTeacherTaskDetail.FZClickReadInfo getClickReadInfo();





        FZTeacherTaskDetail.FZClickReadInfo getReadInfo();

        void saveEdit();

        ArrayList<FZMaterialJsonData.BookBean.PageBean> getPageBeans();

        int getSelectedCount();

        FZMaterialJsonData getMaterialData();

        void saveAndExit();

        ArrayList<FZTeacherTaskDetail.CatalogueInfos> getCatalogues();

        void updateData(FZTeacherTaskDetail.FZClickReadInfo readInfo, FZMaterialJsonData materialData);

        void submitWithPages(ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans);

        void setSelectable(boolean selectable);

        /**
         * Takes a position in the selectable list; getSelectedCount reports how many entries are
         * currently chosen.
         */
        void toggleSelection(int index);

        String getName();
    }

    /**
     * The callbacks the presenter uses to report list refreshes, errors, deletions, additions and
     * whether to refresh or close.
     */
    interface IView extends FZIBaseView<IPresenter>{
        Context getContext();

        void refreshList();

        void showError();

        void hideProgress();

        void onDeleteSuccess();

        void showAddSuccess();

        void refreshOrFinish();
    }
}
