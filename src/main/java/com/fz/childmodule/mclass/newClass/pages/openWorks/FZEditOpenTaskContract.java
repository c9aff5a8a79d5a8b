package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;

/**
 * Contract of FZEditOpenTaskContract: the pieces FZEditOpenTaskContract.Presenter, FZEditOpenTaskContract.View gathered as its nested types.
 */
public interface FZEditOpenTaskContract {

    /**
     * Holds the task list and the text being edited, and reports whether anything has changed.
     */
    interface Presenter extends FZIBasePresenter {
        ArrayList<OpenTaskPubItem> getListData();

        /**
         * The view checks this before leaving, to decide whether to ask about saving.
         */
        boolean hasChanges();

        void setText(String keyText);

        String getText();

        void updateText(String text);

        void setTitle(String txt);

        void setDescription(String descStr);

        void saveDescription(String descStr);

        void clearTasks();
    }

    /**
     * The view side of the open-task editor, driven by its presenter.
     */
    interface View extends FZIBaseView<FZEditOpenTaskContract.Presenter> {

        void showError(String msg);

        void hideWaitDialog();

        @Override
        void finish();

        Context getContext();

        /**
         * Turns the save action on or off.
         */
        void setSaveEnabled(boolean enabled);
    }
}
