/*
 * View contract for a list screen that switches it among the list, empty, error and loading
 * states.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZIBaseView;

public interface FZListDataContract$View<P> extends FZIBaseView<P> {
    void showList(boolean refresh);

    void showEmpty();

    void showError();

    void showLoading();
}
