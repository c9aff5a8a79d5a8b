/*
 * Screen calls for choosing class times: show or hide progress, show the class list or a tip, and
 * render materials given as any list whose elements implement IChooseMaterial.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;

import com.fz.childmodule.mclass.data.impl.IChooseMaterial;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZSelectClassTimeContract$View extends FZIBaseView<FZSelectClassTimeContract$Presenter> {
    Context getContext();

    void hideProgressView();

    void showClassList();

    void showMaterials(List<? extends IChooseMaterial> materials);

    void showProgressView();

    void showTip(String message);
}
