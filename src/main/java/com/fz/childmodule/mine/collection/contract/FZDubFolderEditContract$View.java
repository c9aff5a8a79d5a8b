/*
 * View contract through which the edit presenter enables or disables the save action.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZDubFolderEditContract$View extends FZIBaseView<FZDubFolderEditContract$Presenter> {
    void setSaveEnabled(boolean enabled);
}
