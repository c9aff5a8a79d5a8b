/*
 * Item decoration for a RecyclerView that sets zero left and right offsets for every child, and a
 * zero top offset for children with a valid adapter position; the bottom offset is left as passed
 * in.
 */
package com.fz.childmodule.studypark.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 25342, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            rect.left = 0;
            rect.right = 0;
            // A child being removed or not yet bound reports a negative position
            // (RecyclerView.NO_POSITION is -1), so its top offset is left unchanged.
            if (childAdapterPosition >= 0) {
                rect.top = 0;
            }
        }
    }
}
