/*
 * Layout manager for the task list that wraps the standard linear layout pass in a catch, so any
 * Exception thrown while laying out children is printed and dropped rather than propagated to the
 * caller.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolStudentFragment$2 extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment argument is ignored, and only the context reaches LinearLayoutManager.
     */
    public FZSchoolStudentFragment$2(FZSchoolStudentFragment fragment, Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 12129, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
