/*
 * Callbacks the list widget fires on pull-to-refresh and on reaching the end.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

public interface FZRefreshListener {
    public void onRefresh();
    public void onLoadMore();
}
