/*
 * Declares a material-detail presenter whose one void method is loadDetail. The other methods are
 * getters for the FZMaterialDetail, the list of FZMaterialUnitInfo units and the parsed material
 * JSON.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZMaterialDetailContract$Presenter extends FZIBasePresenter {

    void loadDetail();

    FZMaterialDetail getMaterialDetail();

    List<FZMaterialUnitInfo> getDataList();

    FZMaterialJsonData getMaterialJson();
}
