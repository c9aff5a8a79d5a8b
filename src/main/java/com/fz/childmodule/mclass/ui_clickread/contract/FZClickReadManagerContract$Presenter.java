/*
 * Extends the shared list presenter contract over FZMyCollation items, adding a delete action and
 * an edit-mode toggle.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZClickReadManagerContract$Presenter extends FZListDataContract$Presenter<FZMyCollation> {

    void delete();

    void setEditMode(boolean editMode);
}
