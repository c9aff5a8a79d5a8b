/*
 * Declares a unit-list presenter exposing book and unit ids, the current unit index as an int, the
 * unit's FZMaterialDetail and material JSON, the list of FZMaterialUnitInfo units and a title.
 * setBook is its only setter, and it takes a BookBean.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZUnitListContract$Presenter extends FZIBasePresenter {
    String getBookId();

    String getUnitId();

    int getCurrentUnitIndex();

    FZMaterialDetail getUnitDetail();

    FZMaterialJsonData getUnitMaterialJson();

    List<FZMaterialUnitInfo> getDataList();

    String getUnitTitle();

    void setBook(FZMaterialJsonData.BookBean book);
}
