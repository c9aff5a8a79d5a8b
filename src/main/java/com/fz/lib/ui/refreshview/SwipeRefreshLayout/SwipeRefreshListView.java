package com.fz.lib.ui.refreshview.SwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SwipeRefreshListView of com.fz.lib.ui.refreshview.xSwipeRefreshLayout under the package name that most
 * screens and layouts import it from.
 */
public class SwipeRefreshListView extends com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshListView {

    public SwipeRefreshListView(Context context) {
        super(context);
    }

    public SwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
