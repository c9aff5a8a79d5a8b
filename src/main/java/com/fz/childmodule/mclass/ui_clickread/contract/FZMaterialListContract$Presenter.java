/*
 * Extends the list presenter contract over FZMyCollation items with a selectable flag and a title
 * getter.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZMaterialListContract$Presenter extends FZListDataContract$Presenter<FZMyCollation> {
    boolean isSelectable();
    String getMaterialTitle();
}
