// Part of the PullToRefresh stand-in: whether a list or grid shows its first item at the top.
package com.handmark.pulltorefresh.library;

import android.view.View;
import android.widget.AbsListView;

final class AdapterViews {
    private AdapterViews() {
    }

    static boolean atTop(AbsListView view) {
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        View first = view.getChildAt(0);
        return view.getFirstVisiblePosition() == 0 && first.getTop() >= view.getPaddingTop();
    }
}
