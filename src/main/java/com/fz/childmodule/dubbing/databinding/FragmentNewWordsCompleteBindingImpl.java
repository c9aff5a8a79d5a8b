/*
 * Concrete binding for fragment_new_words_complete that wires one click listener onto three views.
 * setClickListener and invalidateAll set bits in pendingFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock. When bit 1 or bit 2
 * is set, it wraps the listener in a cached OnClickListenerImpl and attaches it to actionImage,
 * leftButton and rightButton. hasPendingBindings reports whether any bit is still waiting.
 */
package com.fz.childmodule.dubbing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentNewWordsCompleteBindingImpl extends FragmentNewWordsCompleteBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public static final SparseIntArray idViewMap;

    /**
     * Dirty bits: 1 means the click listener changed, and 2 means a full rebind. Outside the
     * constructor, every read and write happens inside synchronized(this).
     */
    public long pendingFlags;

    static {
        idViewMap = new SparseIntArray();
        idViewMap.put(R.id.imgBgRibbon, 4);
        idViewMap.put(R.id.tv, 5);
        idViewMap.put(R.id.tv1, 6);
        idViewMap.put(R.id.layout_complete_tip, 7);
        idViewMap.put(R.id.tv_new_words_complete_tip, 8);
        idViewMap.put(R.id.tvToday, 9);
        idViewMap.put(R.id.rvNewWordsComplete, 10);
    }

    /**
     * Created on the first non-null listener and reused afterwards. Later listener changes only
     * swap its listener field instead of allocating a new wrapper.
     */
    public OnClickListenerImpl listenerCache;

    public FragmentNewWordsCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, enough for the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, (ViewDataBinding.IncludedLayouts) null, idViewMap));
    }

    private FragmentNewWordsCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[7], (ConstraintLayout) bindings[0], (RecyclerView) bindings[10], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[9]);
        // -1 sets every bit; invalidateAll below replaces it with 2, which still forces a full
        // bind.
        this.pendingFlags = -1L;
        this.actionImage.setTag(null);
        this.rootLayout.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 2679, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is stored before the dirty bit is set under the lock. A later
        // executeBindings that takes the bit therefore also sees the new listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        // 2 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flags are taken and zeroed under the lock, so rebinds requested while this method
        // runs set fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        OnClickListenerImpl oclAndroidViewViewOnClickListenerImpl = null;
        View.OnClickListener clickListener = this.mClickListener;
        // Example: after setClickListener the flags are 1, and 1 & 3 is 1, so the listeners are
        // reattached. With flags 0, nothing changes.
        if ((dirtyFlags & 3) != 0) {

            // A null listener leaves the wrapper reference null, so the three calls below clear
            // the click handlers. The cached wrapper keeps its old listener but is no longer
            // attached.
            if (clickListener != null) {
                // reuse the cached wrapper when one exists
                oclAndroidViewViewOnClickListenerImpl = this.listenerCache;

                if (oclAndroidViewViewOnClickListenerImpl == null) {
                    oclAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl();
                    this.listenerCache = oclAndroidViewViewOnClickListenerImpl;
                }
                oclAndroidViewViewOnClickListenerImpl.listener = clickListener;
            }

            // One wrapper instance serves all three views; the view passed to onClick tells them
            // apart.
            this.actionImage.setOnClickListener(oclAndroidViewViewOnClickListenerImpl);

            this.leftButton.setOnClickListener(oclAndroidViewViewOnClickListenerImpl);

            this.rightButton.setOnClickListener(oclAndroidViewViewOnClickListenerImpl);
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2677, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
                // 2 is the full-rebind bit; the & 3 test in executeBindings treats it like a
                // listener change.
                this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value counts as pending.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for variable id 2, after forwarding the value to setClickListener; any
        // other id returns false. A value that is not a View.OnClickListener fails the cast.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2678, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards each click to the current listener, then reports it to the Sensors Data auto-track
     * helper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View.OnClickListener listener;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2681, new Class[]{View.class}, Void.TYPE).isSupported) {
                // A click handled by a patch is still reported before returning, so tracking
                // happens on both paths.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
