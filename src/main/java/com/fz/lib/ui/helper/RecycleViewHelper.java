package com.fz.lib.ui.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * RecyclerView helpers (the members of the RecycleViewHelper$ pieces).
 */
public class RecycleViewHelper {

    /**
     * Grid spacing: first column gets edgeMargin on the left, last column on the right, inner sides
     * get half the spacing so neighbours sum to spacing.
     */
    public static class RecyclerItemDecorationMargin extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int edgeMargin;
        public int spacing;
        public int spanCount;
    //edgeMargin 为边缘的间隔
        public RecyclerItemDecorationMargin(int edgeMargin, int spacing, int spanCount) {
            this.edgeMargin = edgeMargin;
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 30839, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
            int itemPosition = parent.getChildAdapterPosition(view);
            // With no children no offsets are set and outRect is left unchanged.
            int childCount = parent.getChildCount();
            if (childCount > 0) {
                // With spanCount 3, edgeMargin 16 and spacing 10, position 0 gets left 16 and right 5,
                // position 1 gets 5 and 5, position 2 gets 5 and 16. Odd spacing loses one pixel to
                // integer halving.
                if (itemPosition % spanCount == 0) {//第一列
                    outRect.left = edgeMargin;
                    outRect.right = spacing / 2;
                } else if (itemPosition % spanCount == (spanCount - 1)) {//最后一列
                    outRect.left = spacing / 2;
                    outRect.right = edgeMargin;
                } else {//中间部分
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }
            }
        }
    }
}
