/*
 * Concrete toolbar binding. A static id-to-index table lets mapBindings gather the layout's views
 * into an array, which the private constructor passes to the base class by position. With no bound
 * variables, dirtyFlags only marks a pending rebind: invalidateAll sets it and requests one, and
 * executeBindings clears it.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MDubCommonToolbarBindingImpl extends MDubCommonToolbarBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts at -1 so a new binding reads as pending from creation; every read and write of it is
     * synchronized on this.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 12 are filled by matching view ids; slot 0, absent here, holds the root
        // RelativeLayout, so mapBindings is asked for 13 slots.
        viewIdToIndex.put(R.id.tv_title_left, 1);
        viewIdToIndex.put(R.id.img_title_left, 2);
        viewIdToIndex.put(R.id.img_title_left_second, 3);
        viewIdToIndex.put(R.id.tv_title, 4);
        viewIdToIndex.put(R.id.tv_title_right, 5);
        viewIdToIndex.put(R.id.img_title_right, 6);
        viewIdToIndex.put(R.id.img_title_right_point, 7);
        viewIdToIndex.put(R.id.mMailLayout, 8);
        viewIdToIndex.put(R.id.mImageMail, 9);
        viewIdToIndex.put(R.id.mTvMailCount, 10);
        viewIdToIndex.put(R.id.mImageMailPoint, 11);
        viewIdToIndex.put(R.id.divider_toolbar, 12);
    }

    public MDubCommonToolbarBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, viewIdToIndex));
    }

    private MDubCommonToolbarBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view, Object[] bindings) {
        // Array slots go in the base constructor's parameter order, e.g. slot 12 becomes divider
        // and slot 4 becomes tvTitle.
        super(dataBindingComponent, view, 0, (View) bindings[12]/* 顶部导航栏分割线 */, (ImageView) bindings[2]/* 顶部导航栏左侧图标 */, (ImageView) bindings[3]/* 顶部导航栏左侧第二个图标 */, (ImageView) bindings[6]/* 顶部导航栏右侧图标 */, (ImageView) bindings[7], (RelativeLayout) bindings[0], (ImageView) bindings[9], (ImageView) bindings[11], (FrameLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[1]/* 顶部导航栏左边文本 */, (TextView) bindings[5]);
        // Clears the layout tag on the root view, then setRootTag records this binding on the view
        // so later lookups find it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // When a Robust patch supports this call it runs instead, and the local flag update and
        // rebind request are skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
