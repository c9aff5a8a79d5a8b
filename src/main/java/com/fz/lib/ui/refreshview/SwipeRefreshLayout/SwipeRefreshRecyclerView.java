package com.fz.lib.ui.refreshview.SwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SwipeRefreshRecyclerView of com.fz.lib.ui.refreshview.xSwipeRefreshLayout under the package name that most
 * screens and layouts import it from.
 */
public class SwipeRefreshRecyclerView extends com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView {

    public SwipeRefreshRecyclerView(Context context) {
        super(context);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
