package com.fz.childmodule.mclass.ui.institute;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;

/**
 * Contract between the teacher task list screen and its presenter.
 */
public interface InstituteTeacherTaskListContract {
    interface IPresenter extends FZIBasePresenter{
        void setEditable(boolean editable);

        boolean isReadable();

        /**
         * Sets the collation pages the presenter works through, indexed by getCurrentIndex and
         * setCurrentIndex.
         */
        void setPages(ArrayList<FZCollationData.BookBean.PageBean> pages);

        int getCurrentIndex();

        FZCollationData getCollationData();

        ArrayList<FZTeacherTaskDetail.CatalogueInfos> getCatalogueInfos();

        String getTaskId();

        FZTeacherTaskDetail.FZClickReadInfo getClickReadInfo();

        /**
         * Replaces the click-read info along with the collation data it belongs to.
         */
        void updateClickRead(FZTeacherTaskDetail.FZClickReadInfo clickReadInfo, FZCollationData collationData);

        void submit();

        void setCurrentIndex(int i);

        void reload();
    }

    interface IView extends FZIBaseView<IPresenter>{
        Context getContext();

        void refreshList();

        void showError();

        /**
         * Lets the presenter end a loading state on success and on error.
         */
        void hideProgress();
    }
}
