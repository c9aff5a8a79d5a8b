/*
 * Starts a search when the keyboard's action key is pressed in the search box, and leaves every
 * other editor action to default handling.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import android.os.Build;
import android.view.KeyEvent;
import android.widget.TextView;

public class SrtSearchFragment$7 implements TextView.OnEditorActionListener {
    public final SrtSearchFragment fragment;

    public SrtSearchFragment$7(SrtSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // search key, or the plain action that H9 devices send instead
        if (actionId == 3 || (Build.MODEL.equals("H9") && actionId == 0)) {
            SrtSearchFragment.triggerSearch(this.fragment);
            // Returning true consumes the action so it is not handled again.
            return true;
        }
        return false;
    }
}
