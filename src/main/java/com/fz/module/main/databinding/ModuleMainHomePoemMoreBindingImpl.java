/*
 * Concrete binding for module_main_home_poem_more. The constructor maps the tree into five slots
 * (root LinearLayout, image, title, nature list, video list) and hands them to the base class.
 * Setting a click listener marks dirty bit 1 and requests a rebind; executeBindings then wraps the
 * listener in a reused OnClickListenerImpl and installs it on imageView. Bit 2, set by
 * invalidateAll, forces the same pass.
 */
package com.fz.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMainHomePoemMoreBindingImpl extends ModuleMainHomePoemMoreBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Created on the first non-null listener and reused afterwards; only its delegate is swapped.
     */
    public OnClickListenerImpl listenerImpl;
    /**
     * Starts with every bit set, so the binding is pending from construction.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Wrapper installed on imageView: it forwards each click to delegate and reports the click to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View.OnClickListener delegate;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // If a patch handles the click, the delegate is skipped but the click is still tracked
            // before returning.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32875, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // executeBindings assigns delegate just before installing this wrapper, so an
            // installed wrapper always has it set.
            this.delegate.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    static {
        // Slots 2 to 4 are found by id; slot 0 is the root and slot 1 has no entry in this table.
        viewIdToIndex.put(R.id.tv_title, 2);
        viewIdToIndex.put(R.id.rv_nature, 3);
        viewIdToIndex.put(R.id.rv_video, 4);
    }

    public ModuleMainHomePoemMoreBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdToIndex));
    }

    private ModuleMainHomePoemMoreBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (RecyclerView) bindings[3], (SwipeRefreshRecyclerView) bindings[4], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long flags;
        synchronized (this) {
            // Copy and reset under the lock, so a listener set while the pass runs raises a fresh
            // bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl impl = null;
        View.OnClickListener listener = this.clickListener;
        // Example: after invalidateAll flags is 2, and setClickListener adds bit 1 for 3; either
        // way changed is nonzero.
        long changed = flags & 3;
        if (changed != 0 && listener != null) {
            impl = this.listenerImpl;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                this.listenerImpl = impl;
            }
            impl.delegate = listener;
        }
        // Runs even when the listener is null, so clearing it passes null and removes imageView's
        // listener.
        if (changed != 0) {
            this.imageView.setOnClickListener(impl);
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
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32871, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns rather than ORs: a pending bit 1 is dropped, but bit 2 alone still
                // passes the mask 3.
                this.dirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 32872, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Id 2 is the same id setClickListener reports through notifyPropertyChanged; any other id
        // returns false.
        if (2 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 32873, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            // The listener is stored before the dirty bit is set, so the pass that requestRebind
            // triggers reads the new value.
            this.clickListener = onClickListener;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }
}
