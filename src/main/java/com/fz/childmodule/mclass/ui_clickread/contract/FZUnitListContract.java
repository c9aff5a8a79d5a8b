package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import java.util.List;

/**
 * Contract of FZUnitListContract: the pieces FZUnitListContract.Presenter, FZUnitListContract.View gathered as its nested types.
 */
public interface FZUnitListContract {

    /**
     * Presenter for a unit list within one book.
     */
    interface Presenter extends FZIBasePresenter {
        String getBookId();

        String getUnitId();

        int getCurrentUnitIndex();

        FZMaterialDetail getUnitDetail();

        FZMaterialJsonData getUnitMaterialJson();

        List<FZMaterialUnitInfo> getDataList();

        String getUnitTitle();

        /**
         * Sets the book the unit list works from.
         */
        void setBook(FZMaterialJsonData.BookBean book);
    }

    /**
     * Shows one unit's detail and takes list-data callbacks.
     */
    interface View  extends FZIBaseView<FZUnitListContract.Presenter>,FZIListDataView{
        void showUnitDetail(FZMaterialDetail materialDetail);
    }
}
