/*
 * Adds refresh controls to the list-state contract: spinner state, pull enablement, a refresh
 * listener, load-more enablement and access to the empty view.
 */
package com.fz.childmodule.mine.view;

import com.fz.lib.childbase.FZIEmptyView;
import com.fz.lib.childbase.FZIListDataView;

public interface FZIBaseSwipeRefreshView extends FZIListDataView {

    void setLoadMoreEnable(boolean enable);

    FZIEmptyView getEmptyView();

    void setRefreshListener(FZRefreshListener refreshListener);

    void setRefreshEnable(boolean refreshEnable);

    void setRefreshing(boolean refreshing);
}
