/*
 * Swipe-refresh view backed by a ListView, with a call to finish loading more.
 */
package com.fz.childmodule.mine.view;

import android.widget.ListView;

public interface FZIRefreshListView extends FZIBaseSwipeRefreshView {

    void finishLoadMore();

    ListView getListView();
}
