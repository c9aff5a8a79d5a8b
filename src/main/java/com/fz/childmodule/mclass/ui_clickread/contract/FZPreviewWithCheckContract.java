package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of FZPreviewWithCheckContract: the pieces FZPreviewWithCheckContract.IPresenter, FZPreviewWithCheckContract.IView gathered as its nested types.
 */
public interface FZPreviewWithCheckContract {

    /**
     * Presenter for previewing a book unit with page checking, scoped by institution and book.
     */
    interface IPresenter extends FZIBasePresenter {
        String getInstitutionId();

        String getBookId();

        /**
         * Switches the current unit; the check getters then reflect the chosen unit.
         */
        void selectUnit(String unitId);

        int getCurrentPageIndex();

        int getPageCount();

        FZMaterialJsonData.BookBean getCheckBook();

        FZMaterialUnitInfo getCheckUnitInfo();

        String getCheckUnitId();
    }

    /**
     * View for the preview-with-check screen.
     */
    interface IView extends FZIBaseView<FZPreviewWithCheckContract.IPresenter> {

        void showError();

        void showLoading();

        void hideLoading();

        void hideError();
    }
}
