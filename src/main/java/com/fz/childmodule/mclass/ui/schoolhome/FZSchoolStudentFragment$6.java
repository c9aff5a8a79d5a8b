/*
 * Watches the class list scroll and asks the presenter for more classes once the last class sits
 * exactly at the list's end. onScrollStateChanged only defers to the base class after the patch
 * check.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolStudentFragment$6 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolStudentFragment fragment;

    public FZSchoolStudentFragment$6(FZSchoolStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 12133, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With no attached children there is no last view to measure, so the method returns early.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 12134, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || recyclerView.getLayoutManager().getChildCount() <= 0) {
            return;
        }
        // The last attached child is the trailing visible item. Its bottom edge is compared with
        // the list's bottom minus bottom padding, and its adapter position is compared with the
        // last index.
        View lastChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
        int lastChildBottom = lastChild.getBottom();
        int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
        // For example, with 10 items, loadClasses runs only when the child at position 9 ends
        // exactly at the padded bottom; position 8, or a one-pixel gap, does nothing. Every
        // qualifying scroll callback calls loadClasses again.
        int lastPosition = recyclerView.getLayoutManager().getPosition(lastChild);
        //加载更多功能的代码
        if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
            ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.presenterOf(this.fragment)).loadClasses();
        }
    }
}
