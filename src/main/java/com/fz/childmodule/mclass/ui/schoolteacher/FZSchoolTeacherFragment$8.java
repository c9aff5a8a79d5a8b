/*
 * Scroll listener on the class strip that calls the fragment's showList(true) under two
 * conditions. The last laid-out child must be the adapter's final item, and its bottom edge must
 * equal the list's bottom minus its bottom padding. Scroll-state changes go straight to the base
 * class.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolTeacherFragment$8 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$8(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 12344, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With no children laid out there is nothing to measure, so the check is skipped.
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 12345, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && recyclerView.getLayoutManager().getChildCount() > 0) {
            // show the task list once the last class item is fully visible
            View childAt = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
            if (childAt != null) {
                int bottom = childAt.getBottom();
                int listBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                // The last attached child is not always the adapter's last item, so its adapter
                // position is compared as well as its edge.
                int position = recyclerView.getLayoutManager().getPosition(childAt);
                // Both tests must pass: e.g. in a 5-item adapter only the child at position 4
                // counts, and only when its bottom equals listBottom exactly, so a child ending
                // one pixel short does not trigger showList.
                if (bottom == listBottom && position == recyclerView.getLayoutManager().getItemCount() - 1) {
                    this.fragment.showList(true);
                }
            }
        }
    }
}
