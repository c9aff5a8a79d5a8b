/*
 * Hides the soft keyboard whenever the list is touched; returning false lets the list still handle
 * scrolling and clicks.
 */
package com.prilavex.child.peiyin.activity.space.coursecollect;

import android.view.MotionEvent;
import android.view.View;

import com.prilavex.child.peiyin.util.ViewUtils;

class TouchHideKeyboardListener implements View.OnTouchListener {

    final CourseCollectFragment fragment;

    TouchHideKeyboardListener(CourseCollectFragment f) {
        fragment = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewUtils.hideSoftInput(fragment.activity, fragment.searchEdit);
        return false;
    }
}
