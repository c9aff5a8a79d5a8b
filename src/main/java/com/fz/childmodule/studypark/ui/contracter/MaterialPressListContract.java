package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.lib.childbase.FZListDataContract;

/**
 * 文件描述：教材选择
 */

public interface MaterialPressListContract {


    /**
     * Publisher selection list; the presenter adds edit mode, select-all and confirm or cancel of
     * the selection.
     */
    interface View extends FZListDataContract.View {

    }

    interface Presenter extends FZListDataContract.Presenter<FZChoosePublisher> {

        void selectPublisher(int position);

        void setSelectAll(boolean selectAll);

        boolean isEditMode();

        void setEditMode(boolean editMode);

        void confirmSelection();

        void loadPublishers();

        void cancelSelection();

        String getPressName();

        void clearSelection();
    }
}
