/*
 * Measures a grid RecyclerView so it can size itself to its content, using the first item's
 * measured size for every cell. onMeasure walks all item positions and asks measureChild for a
 * cell size, which is written into the shared childSize array. It adds that size once per row when
 * vertical, or once per column when horizontal, and takes the other dimension from a single cell.
 * A parent spec in EXACTLY mode replaces the computed value on that axis, and the result goes to
 * setMeasuredDimension.
 */
package com.prilavex.child.peiyin.activity.search.Adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 重写网格布局
 *
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch buffer holding width then height, overwritten by each measureChild call; a call that
     * fails keeps the previous values.
     */
    private int[] childSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // A new row (or column) starts when i is a multiple of span. For example, vertical with
        // span 3, seven items and each cell 100 wide and 50 high with margins: i = 0, 3 and 6 add
        // 50 each, so height is 150, while width stays at 100, the size of one cell.
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            if (getOrientation() == HORIZONTAL) {
                if (i % span == 0) {
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        // With no items both sizes stay 0 unless the spec is EXACTLY; AT_MOST and UNSPECIFIED keep
        // the computed size as is.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            default:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            default:
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Writes one cell's size, margins included, into measuredDimension[0] and [1]; a position at
     * or past the item count, or any exception, leaves the array untouched.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        if (position < getItemCount()) {
            try {
                // the first item's view stands in for every item's size
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Hands the borrowed view back to the recycler so the layout pass can reuse
                    // it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
