package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

/**
 * Callbacks from the list widget for a swipe refresh and for reaching the end of the list.
 */
public interface FZRefreshListener {

    /** A swipe refresh was made. */
    void onRefresh();

    /** The list reached its end and wants the next page. */
    void loadMore();
}
