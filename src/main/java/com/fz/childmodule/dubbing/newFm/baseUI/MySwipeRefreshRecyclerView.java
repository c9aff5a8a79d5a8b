/*
 * Swipe-refresh recycler view subclass with no behavior of its own; each constructor forwards to
 * the matching superclass constructor, so it can be created in code or inflated from XML.
 */
package com.fz.childmodule.dubbing.newFm.baseUI;

import android.content.Context;
import android.util.AttributeSet;

import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class MySwipeRefreshRecyclerView extends SwipeRefreshRecyclerView {
    public MySwipeRefreshRecyclerView(Context context) {
        super(context);
    }

    public MySwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
