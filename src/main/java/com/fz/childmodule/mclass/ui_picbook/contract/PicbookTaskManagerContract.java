package com.fz.childmodule.mclass.ui_picbook.contract;

import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;

/**
 * Contract of PicbookTaskManagerContract: the pieces PicbookTaskManagerContract.Presenter, PicbookTaskManagerContract.View gathered as its nested types.
 */
public interface PicbookTaskManagerContract {

    /**
     * Presenter for managing picture-book tasks, with bulk checking and publishing of the items it
     * holds.
     */
    interface Presenter extends FZIBasePresenter {
        void setAllChecked(boolean isChecked);


        int getCheckedCount();

        ArrayList<PicBookHomeItem> getItems();


        void setItems(ArrayList<PicBookHomeItem> items);

        boolean isAllChecked();


        void toggleItem(int position);

        void toggleAll();

        void submit();
    }

    /**
     * View for the task manager; shows an empty state or redraws the list.
     */
    interface View extends FZIBaseView<PicbookTaskManagerContract.Presenter> {

        void refreshList();

        void showDeleteOrAddResult();
    }
}
