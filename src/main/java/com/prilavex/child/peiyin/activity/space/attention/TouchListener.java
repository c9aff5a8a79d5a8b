/*
 * Hides the soft keyboard whenever the list is touched, returning false so the list still scrolls
 * and handles clicks.
 */
package com.prilavex.child.peiyin.activity.space.attention;

import android.view.MotionEvent;
import android.view.View;

import com.prilavex.child.peiyin.util.AppUtils;

class TouchListener implements View.OnTouchListener {

        AttentionFragment fragment;

        TouchListener(AttentionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            AppUtils.hideInput(fragment.activity, fragment.searchEdit);
            return false;
        }
    }
