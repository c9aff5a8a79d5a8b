/*
 * Spaces the items of a GridLayoutManager list evenly, splitting spacing between neighbouring
 * columns so every column ends up the same width.
 */
package com.fz.lib.childbase.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing = 0;
    public boolean includeEdge = true;

    public GridItemDecoration(int spacing) {
        this.spacing = spacing;
    }
    public GridItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                RecyclerView.State state) {
        // The cast fails unless the list uses a GridLayoutManager, and the column value assumes
        // each item spans one column.
        final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final int spanCount = layoutManager.getSpanCount();
        final int position = parent.getChildLayoutPosition(view);
        final int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spacing 30 and three columns: left/right come out as 30/10, 20/20 and
            // 10/30, so the outer edges get 30 and each inner gap is 10+20=30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0, leaving no outer space.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
