package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import java.util.List;

/**
 * Contract of FZMaterialDetailContract: the pieces FZMaterialDetailContract.Presenter, FZMaterialDetailContract.View gathered as its nested types.
 */
public interface FZMaterialDetailContract {

    /**
     * Presenter for a material detail screen listing its units.
     */
    interface Presenter extends FZIBasePresenter {

        void loadDetail();

        FZMaterialDetail getMaterialDetail();

        List<FZMaterialUnitInfo> getDataList();

        /**
         * Parsed material JSON kept alongside the detail and unit list.
         */
        FZMaterialJsonData getMaterialJson();

        void submitBook();
    }

    /**
     * Detail view that also takes list-data callbacks for the unit list.
     */
    interface View extends FZIBaseView<FZMaterialDetailContract.Presenter>, FZIListDataView {

        void showEmptyState();

        void showMaterialDetail(FZMaterialDetail materialDetail);

        /**
         * The book was added to the user's shelf.
         */
        void onBookSubmitted();
    }
}
