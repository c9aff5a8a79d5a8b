/*
 * Binds a dialog layout with an image, a close button and a root ConstraintLayout to three
 * variables: an image URL, loader options and a click listener. Each setter sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed. The image is hidden when the URL is empty and is always
 * handed with the options to ImageViewBindingAdapter.bindImage. One reusable wrapper forwards
 * clicks on both the image and the close view.
 */
package com.fz.childmodule.commonpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.commonpay.R;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCommonpayDialogPayDoneBindingImpl extends ModuleCommonpayDialogPayDoneBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gives untagged layout views their slot in the array from mapBindings: iv_done 3,
     * tv_done_hint 4, tv_done 5.
     */
    @Nullable
    public static final SparseIntArray idToViewMap;

    /**
     * Created on the first non-null listener and kept, so later rebinds only swap its target.
     */
    public OnClickListenerImpl onClickListenerImpl;

    static {
        idToViewMap = new SparseIntArray();
        idToViewMap.put(R.id.iv_done, 3);
        idToViewMap.put(R.id.tv_done_hint, 4);
        idToViewMap.put(R.id.tv_done, 5);
    }

    // 当前View的dirty状态，按位存储
    public long dirtyFlags = -1L;

    /**
     * mapBindings collects six views from root, using idToViewMap for the untagged ones, and hands
     * the array to the private constructor.
     */
    public ModuleCommonpayDialogPayDoneBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idToViewMap));
    }

    private ModuleCommonpayDialogPayDoneBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot order matters: 2 is the image, 1 the close button, 3 the done icon and 0 the root;
        // slot 5 goes in as tVdone and 4 as tVdoneHint.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[5],
                (TextView) bindings[4]
        );

        this.imageView.setTag(null);
        this.closeView.setTag(null);
        this.rootLayout.setTag(null);

        // Lets ViewDataBinding find this binding again from the root view.
        setRootTag(root);

        // Schedules the first executeBindings so every view gets its initial state.
        invalidateAll();
    }

    /**
     * Stores the URL and sets bit 1 under the lock that executeBindings also takes, then notifies
     * property id 1; the view changes only on the next executeBindings.
     */
    public void setImageUrl(@Nullable String imageUrl) {
        // When PatchProxy reports the call supported, the patch has handled it and this body is
        // skipped; the other setters, executeBindings, invalidateAll, setVariable and onClick open
        // with the same check.
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 1476, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 通知 imageUrl 对应的属性变更
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1479, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs mid-bind sets fresh
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String imageUrl = this.imageUrl;
        LoaderOptions loaderOptions = this.loaderOptions;
        View.OnClickListener clickListener = this.clickListener;
        int visibility = View.VISIBLE;

        // Bits are 1 imageUrl, 2 loaderOptions, 4 clickListener and 8 full invalidation, so 11 =
        // 1|2|8, 9 = 1|8 and 12 = 4|8. Example: after only setLoaderOptions the flags are 2; 2&9
        // is 0, so visibility is untouched, but 2&11 is nonzero, so the image is rebound.
        if ((dirtyFlags & 11) != 0) {
            if ((dirtyFlags & 9) != 0) {
                boolean isEmpty = FZUtils.isEmptyString(imageUrl);
                if ((dirtyFlags & 9) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (isEmpty) {
                    visibility = View.GONE;
                }
            }
        }

        OnClickListenerImpl listenerImpl = null;
        // A null listener leaves listenerImpl null, so both views get their click listener
        // cleared.
        if ((dirtyFlags & 12) != 0 && clickListener != null) {
            // 复用同一个监听器实例
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
            }
            listenerImpl = onClickListenerImpl;
            // Retargets the shared wrapper that both views hold.
            listenerImpl.listener = clickListener;
        }

        if ((dirtyFlags & 12) != 0) {
            this.imageView.setOnClickListener(listenerImpl);
            this.closeView.setOnClickListener(listenerImpl);
        }
        if ((dirtyFlags & 9) != 0) {
            this.imageView.setVisibility(visibility);
        }
        if ((dirtyFlags & 11) != 0) {
            // Runs even when the URL was found empty and the image was just hidden.
            ImageViewBindingAdapter.bindImage(this.imageView, imageUrl, loaderOptions);
        }
    }

    /**
     * Returns true if the final (base or temp) binding has pending bindings.
     *
     * @return True if the final (base or temp) binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll until executeBindings clears the bits.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Invalidates all binding expressions. This will schedule a re-bind of the
     * layout during the next frame.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized (this) {
            // Overwrites rather than ORs: bit 8 alone matches masks 9, 11 and 12, so every view is
            // rebound.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    /**
     * Casts the <code>variable</code> to <code>variableId</code> and sets it to the binding.
     *
     * @param variableId The identifier of the variable in the BR file generated by data binding
     *                   compiler.
     * @param variable   The value to bind to the variable.
     * @return True if the variable is valid and is set to the binding. False if the variable is not
     * valid or should not be set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect,
                false, 1475, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        boolean variableSet = true;
        // These ids match those the setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException on
        // the cast.
        if (1 == variableId) {
            setImageUrl((String) variable);
        } else if (10 == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Same flow as setImageUrl with bit 2 and id 10; it reloads the image but never changes its
     * visibility.
     */
    public void setLoaderOptions(@Nullable LoaderOptions loaderOptions) {
        if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 1477, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loaderOptions = loaderOptions;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Same flow with bit 4 and id 2; executeBindings applies it to both the image and close views.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 1478, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards clicks to whichever listener executeBindings last assigned, so no new wrapper is
     * built per rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public android.view.View.OnClickListener listener;

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 1480, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is reported to SensorsDataAutoTrackHelper on both paths; on the normal
                // path the listener runs first.
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

}
