/*
 * Watches the search box and keeps the screen in step with its text. An edit that no longer
 * matches the last searched word brings back the history panel and resets sort and filters. The
 * side button's label depends on whether the box is empty.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import android.text.Editable;
import android.text.TextWatcher;

public class SrtSearchFragment$8 implements TextWatcher {
    public final SrtSearchFragment fragment;

    public SrtSearchFragment$8(SrtSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            // Text set by code just after storing the same word in searchWord passes this check.
            // For example, after a search for "cat", setText("cat") keeps the results, but typing
            // "cats" resets them.
            if (!s.toString().equals(this.fragment.searchWord)) {
                SrtSearchFragment.triggerHistory(this.fragment);
                SrtSearchFragment.triggerReset(this.fragment);
            }
            this.fragment.mTvCancel.setText("搜索");
            return;
        }
        this.fragment.mTvCancel.setText("取消");
        SrtSearchFragment.triggerHistory(this.fragment);
        SrtSearchFragment.triggerReset(this.fragment);
    }
}
