/*
 * Presenter contract for a list screen: it supplies the item list and handles refresh and
 * load-more requests.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZListDataContract$Presenter<D> extends FZIBasePresenter {

    List<D> getDataList();

    void refresh();

    void loadMore();
}
