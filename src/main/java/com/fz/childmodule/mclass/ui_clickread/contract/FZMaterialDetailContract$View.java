/*
 * Combines the base view with the list-data view interface. It adds an empty state and a callback
 * that receives an FZMaterialDetail.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

public interface FZMaterialDetailContract$View extends FZIBaseView<FZMaterialDetailContract$Presenter>, FZIListDataView {

    void showEmptyState();

    void showMaterialDetail(FZMaterialDetail materialDetail);
}
