/*
 * Runs a search when the keyboard's editor action fires in the fragment's search field: it logs an
 * event, hides the keyboard, picks the empty-list message and reloads the list, whose loader reads
 * the new text.
 */
package com.prilavex.child.peiyin.activity.space.coursecollect;

import android.view.KeyEvent;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.util.ViewUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final CourseCollectFragment fragment;

    SearchEditorActionListener(CourseCollectFragment f) {
        fragment = f;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (fragment.activity instanceof BaseActivity) {
            ((BaseActivity) fragment.activity).trackEvent("video_collect_search", null);
        }
        ViewUtils.hideSoftInput(fragment.activity, fragment.searchEdit);
        fragment.pagedList.setEmptyView(fragment.getResources().getString(
                fragment.searchEdit.getText().length() == 0 ? R.string.intl_no_collection
                        : R.string.intl_no_collection_search), R.drawable.nofavor);
        fragment.pagedList.refresh();
        // Returning false leaves the editor action unconsumed.
        return false;
    }
}
