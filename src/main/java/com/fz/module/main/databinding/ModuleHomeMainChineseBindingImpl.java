/*
 * Concrete binding for the same layout, built by mapping the inflated tree into a two-slot array:
 * slot 0 is the root ConstraintLayout and slot 1 the view with id srv_course. It has no observable
 * fields and binds no expressions, so dirtyFlags only records whether a pass is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.fz.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleHomeMainChineseBindingImpl extends ModuleHomeMainChineseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts at -1, every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.srv_course, 1);
    }

    public ModuleHomeMainChineseBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIdToIndex));
    }

    private ModuleHomeMainChineseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (SwipeRefreshRecyclerView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // A patch that supports this call replaces the whole body, including the rebind request.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32834, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.dirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 32835, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only variable id 2 is accepted; any other id returns false so the caller learns this
        // layout lacks that variable.
        if (2 != variableId) {
            return false;
        }
        View.OnClickListener listener = (View.OnClickListener) variable;
        return true;
    }
}
