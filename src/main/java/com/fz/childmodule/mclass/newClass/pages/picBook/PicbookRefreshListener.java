/*
 * Reacts to the list's pull-to-refresh and load-more gestures by resetting or reapplying the
 * search text on the presenter, with the presenter's type choosing which call is used.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import com.fz.lib.ui.refreshview.base.RefreshListener;

public class PicbookRefreshListener implements RefreshListener {
    private final CheckPicbookListFragment fragment;

    public PicbookRefreshListener(CheckPicbookListFragment fragment) {
        this.fragment = fragment;
    }

    // Only the collected picbook list loads more, keeping the current search text.
    @Override
    public void onLoadMore() {

        if("COLLECT_PICBOOK".equals(CheckPicbookListFragment.presenterOf(fragment).getType())){
            CheckPicbookListFragment.presenterOf(fragment).setFilter(fragment.searchEdit.getText().toString().trim());
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the box also runs SearchTextWatcher, which makes the same empty-text call, so
        // the presenter receives it from both paths.
        fragment.searchEdit.setText("");
        if("COLLECT_PICBOOK".equals(CheckPicbookListFragment.presenterOf(fragment).getType())) {
            CheckPicbookListFragment.presenterOf(fragment).setQuery("");
        }else{
            CheckPicbookListFragment.presenterOf(fragment).setSearchText("");
        }
    }
}
