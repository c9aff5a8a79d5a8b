/*
 * Forwards each edit of the search box to the presenter as trimmed text, once the change is
 * applied.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {

    private CheckPicbookListFragment fragment;

    public SearchTextWatcher(CheckPicbookListFragment fragment) {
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

        // A COLLECT_PICBOOK list takes the text through setQuery and every other type through
        // setSearchText, so "  cat " arrives as "cat".
        if("COLLECT_PICBOOK".equals(CheckPicbookListFragment.presenterOf(fragment).getType())){
            CheckPicbookListFragment.presenterOf(fragment).setQuery(s.toString().trim());
        }else{
            CheckPicbookListFragment.presenterOf(fragment).setSearchText(s.toString().trim());
        }
    }
}
