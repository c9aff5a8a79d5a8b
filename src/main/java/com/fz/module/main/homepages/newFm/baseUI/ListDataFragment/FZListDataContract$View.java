/*
 * View side of the list contract, with one method for each screen state: loading, error, empty or
 * list.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZIBaseView;

public interface FZListDataContract$View<P> extends FZIBaseView<P>{
    void showLoading();

    void showError();

    void showEmpty();

    void showList(boolean reload);
}
