package com.fz.childmodule.mclass.ui_institution.contract;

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
     * Presenter for editing an open task; hasChanges lets the view decide whether there is anything to
     * submit.
     */
    interface Presenter extends FZIBasePresenter {
        ArrayList<OpenTaskPubItem> getListData();

        String getText();

        boolean hasChanges();

        void setText(String text);

        void submit();

        void updateCover(String cover);

        void updateDate(String date);

        void updateDescription(String description);

        void updateTitle(String title);
    }

    /**
     * View for editing an open task; submit can be enabled or disabled from outside.
     */
    interface View extends FZIBaseView<FZEditOpenTaskContract.Presenter> {
        Context getContext();

        void setSubmitEnabled(boolean enabled);

        void showError(String message);

        void showLoading();

        /**
         * Redeclared so the presenter can close the page through this contract after submitting.
         */
        @Override
        void finish();
    }
}
