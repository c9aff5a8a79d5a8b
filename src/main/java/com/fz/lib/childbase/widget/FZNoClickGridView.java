/*
 * GridView that ignores all touch. dispatchTouchEvent returns false without calling the base, so
 * neither the grid nor its items get events, and the parent sees the touch as unhandled.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 不能点击的GridView
 */
public class FZNoClickGridView extends GridView {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZNoClickGridView(Context context) {
        super(context);
    }

    public FZNoClickGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZNoClickGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

}
