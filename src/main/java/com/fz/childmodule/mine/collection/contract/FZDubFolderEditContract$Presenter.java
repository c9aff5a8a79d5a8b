/*
 * Presenter contract for an edit screen that reads and writes a name and exposes an id.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.lib.base.mvp.IBasePresenter;

public interface FZDubFolderEditContract$Presenter extends IBasePresenter {
    String getName();

    void setName(String name);

    String getId();
}
