package com.fz.lib.childbase.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 已经废弃
 */
@Deprecated
public class GridDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;
    public boolean hasBottomSpacing;
    public int bottomSpacing;
    /**
     * Whether the gap between columns is drawn; on by default, as before callers could turn it off.
     */
    public boolean showCenterDivider = true;
    /**
     * When true, rows also get spacing at the grid's edges: above the first row and below each row.
     */
    public boolean includeEdge;
    /**
     * Gap between columns; 0 means the gap is spacing.
     */
    public int horizontalSpacing;

    public GridDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    /**
     * Only left and bottom are set; right and top stay at whatever super left, so rows are spaced
     * only horizontally and by the optional bottom gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (hasBottomSpacing) {
            // A bottomSpacing of 0 means "reuse spacing".
            outRect.bottom = bottomSpacing == 0 ? spacing : bottomSpacing;
        }
        if (includeEdge) {
            if (parent.getChildLayoutPosition(view) < spanCount) {
                outRect.top = spacing;
            }
            if (!hasBottomSpacing) {
                outRect.bottom = spacing;
            }
        }
        int columnGap = horizontalSpacing != 0 ? horizontalSpacing : spacing;
        // Items in the first column get no left gap, so the grid starts flush with the parent.
        if ((parent.getChildLayoutPosition(view) % spanCount) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = showCenterDivider ? columnGap : 0;
        }
    }

}
