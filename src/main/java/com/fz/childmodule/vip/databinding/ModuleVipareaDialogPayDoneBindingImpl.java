/*
 * Implements the pay-done binding: each setter stores its value, sets a dirty bit under the
 * instance lock and requests a rebind, and executeBindings later takes and clears those bits and
 * updates only the views they affect. An empty image URL hides ivImage; the image is loaded with
 * the loader options, and one wrapper listener serves the image, back button and hint.
 */
package com.fz.childmodule.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fz.childmodule.vip.R;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleVipareaDialogPayDoneBindingImpl extends ModuleVipareaDialogPayDoneBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnClickListenerImpl clickListenerImpl;
    /**
     * Starts at -1 so all bits read as pending; the setters, invalidateAll and executeBindings
     * change it only inside synchronized(this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_done, 4);
        sparseIntArray.put(R.id.tv_done_hint, 5);
    }

    public ModuleVipareaDialogPayDoneBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ModuleVipareaDialogPayDoneBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array slots: 0 rootLayout, 1 ivBack, 2 ivImage, 3 tvHint, 4 iv_done, 5 tv_done_hint; the
        // superclass takes ivImage first, hence the order 2, 1.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.ivImage.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(view);
        // Bit 8 falls inside every mask executeBindings tests, so the first pass applies all three
        // variables even if no setter ran.
        invalidateAll();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        if (!PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 25800, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.imageUrl = imageUrl;
            synchronized (this) {
                // Bit 1 alone later triggers the visibility update (mask 9) and the image reload
                // (mask 11), but not the listeners (mask 12).
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
    }

    // Dirty bits: 1 imageUrl, 2 loaderOptions, 4 clickListener, 8 invalidate all
    @Override
    public void executeBindings() {
        long dirty;
        int imageVisibility = View.VISIBLE;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Taking and clearing the bits together means a setter that runs after this point
            // re-marks its bit for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        LoaderOptions loaderOptions = this.loaderOptions;
        OnClickListenerImpl onClickListenerImpl = null;
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 11 is 1|2|8; the narrower mask 9 (1|8) below limits the emptiness check to URL
        // changes or a full invalidate, since options never affect visibility.
        if ((dirty & 11) != 0) {
            long imageUrlDirty = dirty & 9;
            if (imageUrlDirty != 0) {
                boolean isEmpty = FZUtils.isEmptyString(imageUrl);
                if (imageUrlDirty != 0) {
                    dirty |= isEmpty ? 32 : 16;
                }
                if (isEmpty) {
                    // A null or empty URL hides the image, and any other URL leaves it
                    // View.VISIBLE.
                    imageVisibility = View.GONE;
                }
            }
        }
        long listenerDirty = dirty & 12;
        // Example: setClickListener(null) leaves onClickListenerImpl null, so the three views get
        // a null listener below while the cached wrapper keeps its old delegate.
        if (listenerDirty != 0 && onClickListener != null) {
            onClickListenerImpl = this.clickListenerImpl;
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.clickListenerImpl = onClickListenerImpl;
            }
            onClickListenerImpl.listener = onClickListener;
        }
        if (listenerDirty != 0) {
            this.ivImage.setOnClickListener(onClickListenerImpl);
            this.ivBack.setOnClickListener(onClickListenerImpl);
            this.tvHint.setOnClickListener(onClickListenerImpl);
        }
        // Example: after only setLoaderOptions, dirty is 2, so 2&9 is 0 and visibility stays as it
        // was, while 2&11 is 2 and the image reloads with the current URL.
        if ((dirty & 9) != 0) {
            this.ivImage.setVisibility(imageVisibility);
        }
        if ((dirty & 11) != 0) {
            // This runs even for an empty URL; only the GONE visibility set above hides the view.
            ImageViewBindingAdapter.bindImage(this.ivImage, imageUrl, loaderOptions);
        }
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
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25798, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigned rather than ORed, since bit 8 alone already satisfies masks 9, 11 and
                // 12.
                this.dirtyFlags = 8;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is registered and none can trigger a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 25799, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Ids 1, 10 and 2 match the ids these setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type fails its cast.
        if (1 == variableId) {
            setImageUrl((String) variable);
        } else if (10 == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setLoaderOptions(@Nullable LoaderOptions loaderOptions2) {
        if (!PatchProxy.proxy(new Object[]{loaderOptions2}, this, changeQuickRedirect, false, 25801, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            this.loaderOptions = loaderOptions2;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 25802, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.clickListener = onClickListener;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
    }

    /**
     * Lets executeBindings swap the delegate on one cached instance; each click, including a
     * patched onClick, is also reported to SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View.OnClickListener listener;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25804, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // listener is non-null here because executeBindings assigns it before attaching this
            // wrapper to any view.
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
