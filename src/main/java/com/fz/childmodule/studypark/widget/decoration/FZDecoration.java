/*
 * Reserves divider gaps to the right of and below RecyclerView items and draws a divider drawable
 * into them, leaving items in the last column or last row without one. The constructor reads the
 * theme's listDivider drawable; setDividerSize replaces it with a fully transparent shape of the
 * given size, so the dividers become plain spacing. getItemOffsets reserves the space and onDraw
 * paints into it: grids get both directions, linear lists only the one between items, chosen by
 * orientation. getSpanCount, isLastColumn and isLastRow hold the edge rules that both paths share.
 */
package com.fz.childmodule.studypark.widget.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZDecoration extends RecyclerView.ItemDecoration{
    public static ChangeQuickRedirect changeQuickRedirect;
    public Drawable divider;
    public Context context;
    /**
     * A single-entry array, so index 0 of the TypedArray in the constructor is listDivider.
     */
    public static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    public FZDecoration(Context context) {
        this.context = context;
        // The TypedArray is recycled straight after reading; getDrawable yields null when the
        // theme defines no listDivider.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDividerSize(int size){
        if(PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 25628, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        ShapeDrawable colorDrawable = new ShapeDrawable();
        // Width and height both get the converted size, so the right and bottom gaps match; alpha
        // 0 makes the drawn divider invisible.
        colorDrawable.setIntrinsicHeight(FZUtils.dpToPx(context, size));
        colorDrawable.setIntrinsicWidth(FZUtils.dpToPx(context, size));
        colorDrawable.setAlpha(0);
        divider = colorDrawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A supported proxy result stands in for the method's own body, here and in every method
        // below.
        if(PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 25629, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported){
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // take the linear branch.
        if(parent.getLayoutManager() instanceof GridLayoutManager){
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        } else if(parent.getLayoutManager() instanceof LinearLayoutManager){
            // Items in a horizontal list sit side by side and need the vertical line to their
            // right; a vertical list needs the line below. StaggeredGridLayoutManager matches
            // neither branch, so nothing is drawn for it, though offsets are still reserved.
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }
    }

    public final int getSpanCount(RecyclerView parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 25630, new Class[]{RecyclerView.class}, Integer.TYPE);
        if(result.isSupported){
            return (Integer) result.result;
        }
        // Column count
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // -1 for any other manager; isLastColumn and isLastRow never take it as a modulus, because
        // their grid branches are then skipped.
        return spanCount;
    }

    public final boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(pos), new Integer(spanCount), new Integer(childCount)}, this, changeQuickRedirect, false, 25633, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Columns come from position modulo span count, which holds only while every item
            // spans one cell; with 3 spans, positions 2, 5 and 8 end a row.
            return (pos + 1) % spanCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return (pos + 1) % spanCount == 0;
            } else {
                // Rounds the count down to a whole multiple of spanCount and treats every later
                // position as the last column; 10 items and 3 spans leave only position 9.
                childCount = childCount - childCount % spanCount;
                return pos >= childCount;
            }
        }
        // A linear layout never reports a last column, so every item in it, the final one
        // included, keeps its right gap.
        return false;
    }

    public final boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(pos), new Integer(spanCount), new Integer(childCount)}, this, changeQuickRedirect, false, 25634, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 10 items and 3 spans, only position 9 is treated as the last row, since it is
            // alone in its row.
            return pos >= childCount - ((childCount % spanCount == 0) ? spanCount : childCount % spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // The final spanCount positions count as the last row whatever column they land
                // in, for example positions 7, 8 and 9 of 10 with 3 spans.
                return pos >= childCount - spanCount;
            } else {
                // Here rows play the part that columns play in a grid: every spanCount-th position
                // ends one.
                return (pos + 1) % spanCount == 0;
            }
        }
        // As with columns, a linear layout gives every item a bottom gap, the final one included.
        return false;
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        if(PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 25631, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported){
            return;
        }
        // Uses adapter positions, as getItemOffsets does, so skipping stays correct after scrolling.
        int childCount = parent.getChildCount();
        final int spanCount = getSpanCount(parent);
        // The adapter-wide total, not the visible child count, so the last-row test matches
        // getItemOffsets.
        final int itemCount = parent.getLayoutManager().getItemCount();
        for (int i = 0; i < childCount; i++) {
            // drawHorizontal draws the divider under each item, so it skips by row.
            if (isLastRow(parent, parent.getChildAdapterPosition(parent.getChildAt(i)), spanCount, itemCount)) {//no divider for items in the last row
                continue;
            }
            final android.view.View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider spans the child's width plus its side margins and sits just under the
            // bottom margin, one intrinsic height tall, filling the gap getItemOffsets reserved.
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        if(PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 25632, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported){
            return;
        }
        final int childCount = parent.getChildCount();
        final int spanCount = getSpanCount(parent);
        final int itemCount = parent.getLayoutManager().getItemCount();
        for (int i = 0; i < childCount; i++) {
            // Skips by column, because this divider goes to the right of each item.
            if (isLastColumn(parent, parent.getChildAdapterPosition(parent.getChildAt(i)), spanCount, itemCount)) {//no divider for items in the last column
                continue;
            }
            final android.view.View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider runs the child's full height plus its vertical margins and starts at the
            // outer edge of its right margin.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            // The drawn width is the intrinsic width while the reserved right gap uses the
            // intrinsic height; setDividerSize makes the two equal.
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Uses the position-based overload, which RecyclerView's default per-view getItemOffsets calls
     * with the view's layout position.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if(PatchProxy.proxy(new Object[]{outRect, new Integer(itemPosition), parent}, this, changeQuickRedirect, false, 25635, new Class[]{Rect.class, Integer.TYPE, RecyclerView.class}, Void.TYPE).isSupported){
            return;
        }
        final int spanCount = getSpanCount(parent);
        // Counts come from the adapter, so each item's gaps depend only on its position, not on
        // what is on screen.
        final int childCount = parent.getAdapter().getItemCount();
        // With 3 grid spans and 10 items, position 4 gets both gaps, position 5 only a bottom gap,
        // position 8 only a bottom gap and position 9 only a right gap.
        int right = isLastColumn(parent, itemPosition, spanCount, childCount) ? 0 : divider.getIntrinsicHeight();
        int bottom = isLastRow(parent, itemPosition, spanCount, childCount)? 0 : divider.getIntrinsicHeight();
        // Left and top stay 0, so gaps appear only to the right of and below items.
        outRect.set(0, 0, right, bottom);
    }
}
