/*
 * Runs a fan search when the search field's editor action fires: records an event if the host is a
 * BaseActivity, hides the keyboard, sets the empty tip by whether the query is empty, and
 * refreshes the list, whose loader reads the same field.
 */
package com.prilavex.child.peiyin.activity.space.fans;

import android.view.KeyEvent;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.util.ViewUtils;

class FansFragment$2 implements TextView.OnEditorActionListener {

    final FansFragment fragment;

    FansFragment$2(FansFragment fansFragment) {
        this.fragment = fansFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (this.fragment.activity instanceof BaseActivity) {
            ((BaseActivity) this.fragment.activity).onEvent("fans_search", null);
        }
        ViewUtils.hideKeyboard(this.fragment.activity, this.fragment.searchEdit);
        this.fragment.listView.setEmptyTip(this.fragment.getResources().getString(this.fragment.searchEdit.getText().length() == 0 ? R.string.intl_no_fans : R.string.intl_no_fans_search), R.drawable.nofans);
        this.fragment.listView.refresh();
        // False leaves the action unconsumed, so default handling still runs.
        return false;
    }
}
