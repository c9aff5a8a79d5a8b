package com.fz.lib.ui.refreshview.base;

import android.view.ViewGroup;

/**
 * The pull-to-refresh container a refresh list puts its content in.
 */
public interface RefreshLayoutInterface {

    void setRefreshEnable(boolean enable);

    void setOnRefreshListener(OnRefreshListener refreshListener);

    void setRefreshing(boolean refreshing);

    /** The container itself, to add to the view tree. */
    ViewGroup getSelf();

    interface OnRefreshListener {
        void onRefresh();
    }
}
