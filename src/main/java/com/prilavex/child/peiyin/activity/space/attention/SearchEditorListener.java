/*
 * Runs a search when the keyboard's action key is pressed in the search box. It records a
 * follow_search event if the host activity is a BaseActivity, hides the keyboard, picks the empty
 * message by whether text was entered, and refreshes the list so the loader re-reads the text. It
 * returns false, so the editor still does its default handling.
 */
package com.prilavex.child.peiyin.activity.space.attention;

import android.view.KeyEvent;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.util.AppUtils;

class SearchEditorListener implements TextView.OnEditorActionListener {

        AttentionFragment fragment;

        SearchEditorListener(AttentionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (fragment.activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) fragment.activity;
                baseActivity.trackEvent("follow_search",null);
            }
            AppUtils.hideInput(fragment.activity, fragment.searchEdit);
            fragment.listView.setEmptyView(fragment.getResources().getString(fragment.searchEdit.getText().length() == 0 ? R.string.intl_attention_nobody : R.string.intl_attention_nobody_search), R.drawable.nofollow);
            fragment.listView.refresh();
            return false;
        }
    }
