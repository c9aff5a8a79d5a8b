/*
 * Abstract data-binding base for a layout rooted at a ConstraintLayout. Its constructor passes the
 * binding component, root view and local field count to ViewDataBinding and keeps the
 * ConstraintLayout as rootLayout; ModuleHomeMainChineseBindingImpl supplies both views from its
 * mapped array.
 */
package com.fz.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class ModuleHomeMainChineseBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ModuleHomeMainChineseBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, SwipeRefreshRecyclerView swipeRefreshRecyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = constraintLayout;
    }
}
