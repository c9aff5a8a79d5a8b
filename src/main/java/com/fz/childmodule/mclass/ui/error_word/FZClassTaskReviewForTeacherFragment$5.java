/*
 * The same non-scrolling vertical layout manager, used for the unmastered-word list. Returning
 * false from canScrollVertically stops that RecyclerView scrolling on its own.
 */
package com.fz.childmodule.mclass.ui.error_word;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;

public class FZClassTaskReviewForTeacherFragment$5 extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZClassTaskReviewForTeacherFragment$5(FZClassTaskReviewForTeacherFragment fragment, Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
