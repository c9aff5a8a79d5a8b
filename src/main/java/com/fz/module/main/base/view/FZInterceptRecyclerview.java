package com.fz.module.main.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list inside the home page's vertical list: while the user drags it, the parents
 * don't take the touch, so the row scrolls sideways instead of the page.
 */
public class FZInterceptRecyclerview extends RecyclerView {

    public FZInterceptRecyclerview(Context context) {
        super(context);
    }

    public FZInterceptRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FZInterceptRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
