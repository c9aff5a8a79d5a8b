/*
 * Vertical LinearLayoutManager for the task list whose child layout pass catches and prints
 * exceptions instead of letting them propagate.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolTeacherFragment$3 extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSchoolTeacherFragment$3(FZSchoolTeacherFragment fragment, Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 12339, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            // Any exception thrown while laying out children is printed here, and the layout pass
            // ends without rethrowing it to RecyclerView.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
