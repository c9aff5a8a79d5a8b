/*
 * Combines the base view with the list-data view. It adds a callback that receives the unit's
 * FZMaterialDetail.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

public interface FZUnitListContract$View  extends FZIBaseView<FZUnitListContract$Presenter>,FZIListDataView{
    void showUnitDetail(FZMaterialDetail materialDetail);
}
