/*
 * Screen callbacks for task details: show data, an FZMaterialJsonData material or a tip, and
 * supply a Context.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.lib.childbase.FZIBaseView;

public interface FZTaskDetailContract$View extends FZIBaseView<FZTaskDetailContract$Presenter> {
    Context getContext();

    void showData();

    void showMaterial(FZMaterialJsonData materialData);

    void showTip(String message);
}
