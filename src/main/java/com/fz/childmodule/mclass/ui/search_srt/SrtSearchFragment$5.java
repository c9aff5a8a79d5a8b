/*
 * Hides the soft keyboard and closes the filter list whenever the result list is touched.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import android.view.MotionEvent;
import android.view.View;

import com.fz.lib.utils.FZUtils;

public class SrtSearchFragment$5 implements View.OnTouchListener {
    public final SrtSearchFragment fragment;

    public SrtSearchFragment$5(SrtSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FZUtils.hideSoftInput(this.fragment.mEtSearch);
        this.fragment.triggerFilterHide();
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles item
        // clicks.
        return false;
    }
}
