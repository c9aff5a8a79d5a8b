/*
 * Handles refresh callbacks for the result list. The fragment turns pull-to-refresh off, so
 * onRefresh does nothing, and reaching the end of the list asks the presenter to load more.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import com.fz.lib.ui.refreshview.base.RefreshListener;

public class SrtSearchFragment$4 implements RefreshListener {
    public final SrtSearchFragment fragment;

    public SrtSearchFragment$4(SrtSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        ((SrtSearchContract.Presenter) SrtSearchFragment.getPresenterForLoad(this.fragment)).loadMore();
    }
}
