/*
 * Spaces RecyclerView items by reserving a fixed gap after each item along the list's axis, plus
 * an optional leading gap before the item at adapter position 0. getItemOffsets reads the
 * orientation, divider size and first-item settings on each call, so it uses whatever
 * setFirstOffset last stored.
 */
package com.fz.childmodule.vip.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 0 selects horizontal spacing on the right edge; any other value selects vertical spacing on
     * the bottom edge.
     */
    public final int orientation;
    public final int dividerSize;

    /**
     * Starts equal to dividerSize but only takes effect once applyFirstOffset is true.
     */
    public int firstItemOffset;
    public int extraOffset = 0;

    public boolean applyFirstOffset = false;

    public DividerDecoration(int dividerSize, int orientation) {
        this.dividerSize = dividerSize;
        this.firstItemOffset = dividerSize;
        this.orientation = orientation;
    }

    /** Gives item 0 the gap offset before it, in place of the divider size. */
    public void setFirstOffset(int offset) {
        this.firstItemOffset = offset;
        this.applyFirstOffset = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // When an installed patch handles this call, isSupported is true and the offsets below are
        // not set.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 27122, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // A view with no adapter position gets -1 here, so it never receives the leading gap.
        int position = parent.getChildAdapterPosition(view);
        if (orientation == 0) {//RecyclerView.HORIZONTAL
            // Example with dividerSize 8 and setFirstOffset(16): item 0 gets left 16 and right 8,
            // while item 3 gets left 0 and right 8, so neighbours sit 8 apart.
            outRect.set(applyFirstOffset && position == 0 ? firstItemOffset : 0, 0, dividerSize, 0);
        } else {//RecyclerView.VERTICAL
            outRect.set(0, applyFirstOffset && position == 0 ? firstItemOffset : 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 27121, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
        }
    }
}
