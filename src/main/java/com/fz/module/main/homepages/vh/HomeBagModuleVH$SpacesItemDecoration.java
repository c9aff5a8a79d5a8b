/*
 * Item decoration that leaves the first item's offsets as passed in and sets the left offset to 0
 * for every later item.
 */
package com.fz.module.main.homepages.vh;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeBagModuleVH$SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildLayoutPosition gives the item's layout position, so 0 always means the first
        // item in the list, not the first visible child.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 33476, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported || parent.getChildLayoutPosition(view) == 0) {
            return;
        }
        outRect.left = 0;
    }
}
