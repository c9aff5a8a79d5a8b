package com.fz.childmodule.mclass.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;

/**
 * Leaves a blank gap between list or grid items: to the right of every item but the last column
 * and below every item but the last row.
 */
public class FZDecoration extends RecyclerView.ItemDecoration {
    public Context context;
    public int size;

    public FZDecoration(Context context) {
        this.context = context;
    }

    /**
     * Sets the gap in dp.
     */
    public void setSize(int size) {
        this.size = FZUtils.dpToPx(context, size);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        boolean lastColumn = spanCount == 1 || (position + 1) % spanCount == 0;
        boolean lastRow = position >= count - ((count - 1) % spanCount + 1);
        outRect.set(0, 0, lastColumn ? 0 : size, lastRow ? 0 : size);
    }
}
