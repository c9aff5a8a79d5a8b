/*
 * Layout manager for the error-words list that turns off vertical scrolling, like the one used for
 * the student list.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;

public class FZTaskDetailForClassTeacherFragment$5 extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZTaskDetailForClassTeacherFragment$5(FZTaskDetailForClassTeacherFragment fragment, Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops this RecyclerView from scrolling vertically by itself.
        return false;
    }
}
