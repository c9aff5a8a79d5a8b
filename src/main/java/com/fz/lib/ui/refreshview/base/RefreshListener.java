package com.fz.lib.ui.refreshview.base;

/**
 * Told by a refresh list when the user pulls to refresh and when the list reaches its end.
 */
public interface RefreshListener {

    /** Pulled down: load the first page again. */
    void onRefresh();

    /** Scrolled to the end while more pages exist: load the next page. */
    void onLoadMore();
}
