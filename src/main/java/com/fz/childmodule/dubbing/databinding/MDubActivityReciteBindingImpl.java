/*
 * Binds the recite activity layout to one click-listener variable and an included toolbar binding.
 * The public constructor maps the inflated tree into 14 slots (0 the root, 1 to 5 views found by
 * binding tag, 6 the toolbar include, 7 to 13 views found by id), and the private one hands them
 * to the base class. setClickListener stores the listener and sets a bit in mDirtyFlags.
 * executeBindings later reads and clears those bits under the instance lock, wraps the listener,
 * sets the click listeners of five views and then runs the toolbar's bindings. Each overridden
 * method first lets PatchProxy run a patched body instead.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MDubActivityReciteBindingImpl extends MDubActivityReciteBinding {

    /**
     * Robust hook passed to each PatchProxy.proxy call in the outer class, so a loaded patch can
     * replace a method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tells mapBindings that the root (slot 0) includes m_dub_common_toolbar and that its binding
     * goes in slot 6.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public OnClickListenerImpl mClickListenerImpl;

    static {
        // Size 14 must equal the slot count given to mapBindings; indices 0 to 13 all fit inside
        // it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[]{"m_dub_common_toolbar"},
            new int[]{6},
            new int[]{com.fz.childmodule.dubbing.R.layout.m_dub_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.layout_back_normal, 7);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.tv_one_dub_tip, 8);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.rv_srt, 9);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.mLayoutRecord, 10);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.iv_record, 11);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.tv_recording, 12);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.tv_record_duration, 13);
    }

    /**
     * mapBindings must run before super, and Java allows that only inside the this(...) arguments,
     * hence the two constructors.
     */
    public MDubActivityReciteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MDubActivityReciteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar binding, which reports to
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.fz.childmodule.dubbing.databinding.MDubCommonToolbarBinding) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Binding tags were only needed for lookup in mapBindings, so they are cleared.
        this.contentContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);
        this.shareButton.setTag(null);
        this.titleText.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        // Starts dirty so the first executeBindings pass sets the listeners, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with 0x4, which the 0x6 mask in
                // executeBindings treats like a listener change.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so both rebind together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2852, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] objArr = new Object[2];
        objArr[0] = new Integer(variableId);
        objArr[1] = variable;
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2853, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Only id 2, the click listener, is accepted; other ids return false so the caller knows
        // the value was not consumed.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 2854, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Storing the listener before raising bit 0x2 under the lock means a pass that sees the
        // bit also sees this listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 2855, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] objArr = new Object[3];
        objArr[0] = new Integer(localFieldId);
        objArr[1] = object;
        objArr[2] = new Integer(fieldId);
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2856, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0 :
                com.fz.childmodule.dubbing.databinding.MDubCommonToolbarBinding toolbarBinding = (com.fz.childmodule.dubbing.databinding.MDubCommonToolbarBinding) object;
                // localFieldId 0 is the toolbar; a true result makes the base class schedule a
                // rebind.
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. It sets bit 0x1, which lies outside mask 0x6, so the next pass reruns
     * just the toolbar's bindings.
     */
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter racing this pass raises fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;

        // Mask 0x6 is bit 0x2 (listener set) plus 0x4 (invalidate all). After setClickListener the
        // flags are 0x2, and 0x2 & 0x6 = 2; a toolbar-only change gives 0x1 & 0x6 = 0. A null
        // listener skips this block, so the views below get null and lose their handlers.
        if (((dirtyFlags & 0x6L) != 0) && (ClickListener != null)) {
            // Created once and reused; later passes only swap its value.
            if (mClickListenerImpl == null) {
                mClickListenerImpl = new OnClickListenerImpl();
            }
            androidViewViewOnClickListenerNull = mClickListenerImpl;
            mClickListenerImpl.value = ClickListener;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentContainer.setOnClickListener(androidViewViewOnClickListenerNull);
            this.playButton.setOnClickListener(androidViewViewOnClickListenerNull);
            this.shareButton.setOnClickListener(androidViewViewOnClickListenerNull);
            this.titleText.setOnClickListener(androidViewViewOnClickListenerNull);
            this.wordText.setOnClickListener(androidViewViewOnClickListenerNull);
        }
        // Runs whatever the flags hold, so the toolbar applies its own pending work in the same
        // pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set by executeBindings before the wrapper is installed on a view, so clicks through
         * those views find it non-null.
         */
        public android.view.View.OnClickListener value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Both paths report the click to SensorsDataAutoTrackHelper; a patched body replaces
            // only the delegation.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2858, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
