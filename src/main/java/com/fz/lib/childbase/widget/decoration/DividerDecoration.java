/*
 * Reserves a gap after each RecyclerView item, and optionally before the first one, and paints a
 * drawable into those gaps. getItemOffsets sizes the gaps from dividerSize and firstDividerSize.
 * onDraw paints divider over the same gaps, reading the same flags so the painted lines line up
 * with the reserved space. The gaps stay empty until divider is set, either directly or through
 * setDividerColor.
 */
package com.fz.lib.childbase.widget.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public final int dividerSize;
    /**
     * Only RecyclerView.HORIZONTAL selects the horizontal layout; any other value is handled as
     * vertical.
     */
    public final int orientation;
    public Drawable divider;
    /**
     * Starts equal to dividerSize and is used only for position 0, when a first-divider flag is
     * set.
     */
    public int firstDividerSize;
    /**
     * Pixels added to the left edge of each vertical divider line; the reserved gap does not
     * change.
     */
    public int leftOffset = 0;
    public boolean drawFirstDivider = false;
    /** Same as drawFirstDivider: a divider also goes before the first item. */
    public boolean firstDivider = false;
    /** Same as drawFirstDivider. */
    public boolean firstItemHasDivider = false;
    /** Whether the last item also gets a divider after it; by default it gets none. */
    public boolean showLastDivider = false;

    /**
     * @param dividerSize divider thickness, also used as the initial first divider size
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public DividerDecoration(int dividerSize, int orientation) {
        this.dividerSize = dividerSize;
        this.firstDividerSize = dividerSize;
        this.orientation = orientation;
    }
    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    private boolean hasFirstDivider() {
        return drawFirstDivider || firstDivider || firstItemHasDivider;
    }

    /**
     * With no adapter this gives false; a view without an adapter position reports -1, which
     * equals count - 1 only when the adapter is empty.
     */
    private boolean isLast(RecyclerView parent, int adapterPosition) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null && adapterPosition == adapter.getItemCount() - 1;
    }

    public void setDividerColor( Resources res, @ColorRes int color) {
        divider = new ColorDrawable(res.getColor(color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Example: five items, dividerSize 2, showLastDivider false: positions 0 to 3 get 2 after
        // them and position 4 gets 0.
        int after = !showLastDivider && isLast(parent, pos) ? 0 : dividerSize;
        if (orientation == RecyclerView.HORIZONTAL) {
            // Horizontal lists use left and right; with firstDividerSize 4 and a flag set,
            // position 0 of a longer list gets left 4 and right 2.
            outRect.set(hasFirstDivider() && pos == 0 ? firstDividerSize : 0, 0, after, 0);
        } else {
            outRect.set(0, hasFirstDivider() && pos == 0 ? firstDividerSize : 0, 0, after);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Offsets stay reserved even when nothing is drawn.
        if ( divider == null ) return;
        if (orientation == RecyclerView.HORIZONTAL) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            // Stops before the last attached child, so horizontal mode paints nothing after it.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // Starts just past the child's right margin, where getItemOffsets reserved the
                // gap.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (hasFirstDivider() && i == 0) {
                    divider.setBounds(0, top, firstDividerSize, bottom);
                    divider.draw(c);
                }
            }
        } else {
            final int left = parent.getPaddingLeft() + leftOffset;
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // Matches the zero offset that getItemOffsets gives the last adapter item.
                if (!showLastDivider && isLast(parent, parent.getChildAdapterPosition(child))) {
                    continue;
                }
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                if (hasFirstDivider() && i == 0) {
                    // Painted from y 0 of the RecyclerView, above the first attached child.
                    divider.setBounds(left, 0, right, firstDividerSize);

                    divider.draw(c);
                }
            }
        }
    }

    public void setColor(Resources res, @ColorRes int color) {
        setDividerColor(res, color);
    }
}
