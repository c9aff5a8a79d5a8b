/*
 * A vertical LinearLayoutManager that reports it cannot scroll vertically, so the RecyclerView
 * using it (the fragment's unmastered-word list) never scrolls by itself.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;

public class FZStudentPunchWorkFragment$1 extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZStudentPunchWorkFragment$1(FZStudentPunchWorkFragment fragment, Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
