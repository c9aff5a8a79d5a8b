package com.fz.childmodule.dubbing.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout for the short rank lists inside the course detail page: the lists lie in the
 * page's own scroll view, so they lay out every row and do not scroll by themselves.
 */
public class RankLinearLayoutManager extends LinearLayoutManager {

    public RankLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
