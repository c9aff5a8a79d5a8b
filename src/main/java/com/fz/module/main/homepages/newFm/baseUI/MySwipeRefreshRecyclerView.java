/*
 * Subclass of SwipeRefreshRecyclerView that adds no behavior. Its three constructors pass straight
 * to the parent, so it can be built in code or inflated from a layout with or without a default
 * style.
 */
package com.fz.module.main.homepages.newFm.baseUI;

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
