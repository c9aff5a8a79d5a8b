/*
 * Hides the search keyboard whenever the fan list is touched; returning false leaves the touch
 * unconsumed, so scrolling and item clicks still work.
 */
package com.prilavex.child.peiyin.activity.space.fans;

import android.view.MotionEvent;
import android.view.View;

import com.prilavex.child.peiyin.util.ViewUtils;

class FansFragment$3 implements View.OnTouchListener {

    final FansFragment fragment;

    FansFragment$3(FansFragment fansFragment) {
        this.fragment = fansFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewUtils.hideKeyboard(this.fragment.activity, this.fragment.searchEdit);
        return false;
    }
}
