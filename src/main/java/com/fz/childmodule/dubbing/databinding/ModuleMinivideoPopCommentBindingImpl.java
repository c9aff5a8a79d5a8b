/*
 * Binds a pop-up comment action made of one text view. tvAction shows a delete label when isSelf
 * is true and a report label otherwise, and it forwards clicks through a tracking wrapper. Each
 * setter stores a value, flags it in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then updates only the text, the click listener, or both.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoPopCommentBindingImpl extends ModuleMinivideoPopCommentBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One wrapper is reused across rebinds; only its value is replaced.
     */
    public OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 1 for isSelf, 2 for clickListener and 4 for a full refresh.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout root;

    public ModuleMinivideoPopCommentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // No id map is needed: the layout's two tagged views fill a 2-slot array, with root at 0
        // and tvAction at 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ModuleMinivideoPopCommentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1]);
        // Every bit stays set until invalidateAll replaces the flags with bit 4.
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) objArr[0];
        this.root.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 4 alone satisfies both masks used below, 5 and 6.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), obj}, this, changeQuickRedirect, false, 3413, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Variable 8 is isSelf and variable 2 is the listener; any other id returns false. An
        // object of the wrong type throws ClassCastException at the cast.
        if (8 == i) {
            setSelf((Boolean) obj);
            return true;
        } else if (2 != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
            return true;
        }
    }

    @Override
    public void setSelf(@Nullable Boolean bool) {
        if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 3414, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the value, flags bit 1 under the lock, notifies property 8, then schedules the
        // rebind.
        this.isSelf = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 3415, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Follows the same sequence as setSelf, using bit 2 and property id 2.
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so field changes never apply.
        return false;
    }

    @Override
    public void executeBindings() {
        OnClickListenerImpl onClickListenerImpl;
        String actionText;
        boolean self;
        long dirtyFlags;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Takes and clears the pending bits together, so a concurrent setter's bit lands in the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.isSelf;
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 5 is the isSelf bit 1 or the full-refresh bit 4.
        long selfDirty = dirtyFlags & 5;
        if (selfDirty != 0) {
            // safeUnbox turns a null isSelf into false, so an unset value shows the report label.
            self = ViewDataBinding.safeUnbox(bool);
            if (selfDirty != 0) {
                dirtyFlags |= self ? 16 : 8;
            }
            // For example, isSelf true picks module_minivideo_delete, while false or null picks
            // module_minivideo_report.
            actionText = this.tvAction.getResources().getString(self ? R.string.module_minivideo_delete : R.string.module_minivideo_report);
        } else {
            actionText = null;
            self = false;
        }
        // A null listener leaves the wrapper null. When mask 6 (bit 2 or 4) is set, this clears
        // tvAction's click listener.
        if ((dirtyFlags & 6) == 0 || onClickListener == null) {
            onClickListenerImpl = null;
        } else {
            onClickListenerImpl = this.mClickListenerOnClickAndroidViewViewOnClickListener;
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mClickListenerOnClickAndroidViewViewOnClickListener = onClickListenerImpl;
            }
            onClickListenerImpl.value = onClickListener;
        }
        if ((dirtyFlags & 6) != 0) {
            this.tvAction.setOnClickListener(onClickListenerImpl);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.tvAction, actionText);
        }
    }

    /**
     * Tracking wrapper around the stored listener. executeBindings sets its value before the
     * wrapper reaches a view, and onClick calls it without a null check.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View.OnClickListener value;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // A patched click skips the delegate but still records the click.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3417, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
