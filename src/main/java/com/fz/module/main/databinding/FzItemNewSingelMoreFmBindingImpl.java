/*
 * Binds one list-item layout to two variables, a LoaderOptions for image loading and an
 * FZSingleFmWrapper holding the item data, and tracks which of them changed with bit flags in
 * mDirtyFlags. Each setter stores the value, sets its bit under the object lock and requests a
 * rebind. executeBindings later takes and clears the bits and pushes only the affected values into
 * the views. Every overridden method except hasPendingBindings and onFieldChange first hands the
 * call to Robust's PatchProxy and returns the patch's result when the proxy reports the call
 * supported.
 */
package com.fz.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.main.R;
import com.fz.module.main.homepages.newFm.model.FZSingleFmWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FzItemNewSingelMoreFmBindingImpl extends FzItemNewSingelMoreFmBinding {
    /**
     * Patch hook passed to each PatchProxy call; a method's own body runs only when the returned
     * result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps view ids that have no binding expression to slots of the bindings array; R.id.tvTag
     * lands in slot 6, the last TextView handed to the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        Object[] objArr = new Object[2];
        objArr[0] = new Integer(variableId);
        objArr[1] = variable;
        PatchProxyResult patchProxyResult2 = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 32536, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patchProxyResult2.isSupported) {
            return ((Boolean) patchProxyResult2.result).booleanValue();
        }
        boolean variableSet = true;
        // 6: options, 5: wrapper
        if (6 == variableId) {
            setOptions((LoaderOptions) variable);
        }
        else if (5 == variableId) {
            setWrapper((FZSingleFmWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }



    static {
        viewIdMap.put(R.id.tvTag, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FzItemNewSingelMoreFmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated root: slot 0 is the root
        // ConstraintLayout, slots 1 to 6 the image view and the five text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private FzItemNewSingelMoreFmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, which is why slot 4 is
        // passed before slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to locate these views; the slot 6 view is
        // found through viewIdMap and is not cleared here.
        this.coverView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32535, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns instead of ORing: 0x4 lies in both the 0x7 and 0x6 masks, so it alone
                // forces a full rebind, and any 0x1 or 0x2 bits it overwrites are covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setOptions(@Nullable LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 32537, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.options = Options;
        synchronized(this) {
            // Bit 0x1 is only in the 0x7 mask, so changing options alone rebinds the cover image
            // but skips the texts: with flags 0x1, 0x1 & 0x7 is 1 and 0x1 & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }



    @Override
    public void setWrapper(@Nullable FZSingleFmWrapper Wrapper) {
        if (PatchProxy.proxy(new Object[]{Wrapper}, this, changeQuickRedirect, false, 32538, new Class[]{FZSingleFmWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        this.wrapper = Wrapper;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new wrapper rebinds the image and all four texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32539, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter running while the
            // views update sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperEps = null;
        java.lang.String wrapperSubTitle = null;
        java.lang.String wrapperTitle = null;
        java.lang.String StringUtilsFormatCountWrapperViewsInt1 = null;
        int wrapperViews = 0;
        java.lang.String wrapperTitleResourcesGetStringRfmAlbumWrapperEps = null;
        com.fz.lib.imageloader.LoaderOptions options = this.options;
        java.lang.String wrapperPic = null;
        com.fz.module.main.homepages.newFm.model.FZSingleFmWrapper wrapper = this.wrapper;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {



                // With a null wrapper the strings stay null and views stays 0, yet the album
                // string is still formatted with a null eps and formatCount still receives 0.
                if (wrapper != null) {
                    // read wrapper.eps
                    wrapperEps = wrapper.eps;
                    // read wrapper.sub_title
                    wrapperSubTitle = wrapper.sub_title;
                    // read wrapper.title
                    wrapperTitle = wrapper.getTitle();
                    // read wrapper.views
                    wrapperViews = wrapper.views;
                }


                // read rfm_album
                wrapperTitleResourcesGetStringRfmAlbumWrapperEps = this.titleView.getResources().getString(R.string.fm_album, wrapperEps);
                // read com.fz.module.main.homepages.newFm.utils.FZFmAppUtils.formatCount(wrapper.views)
                StringUtilsFormatCountWrapperViewsInt1 = com.fz.module.main.homepages.newFm.utils.FZFmAppUtils.formatCount(wrapperViews);
            }
            // The picture URL is read under the wider mask because the image depends on both
            // wrapper and options.
            if (wrapper != null) {
                // read wrapper.pic
                wrapperPic = wrapper.pic;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.fz.lib.imageloader.ImageViewBindingAdapter.bindImage(this.coverView, wrapperPic, options);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Texts go by position: the formatted album string to titleView, sub_title to
            // subtitleView, getTitle() to countView and the formatted views count to durationView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, wrapperTitleResourcesGetStringRfmAlbumWrapperEps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, wrapperSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, wrapperTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, StringUtilsFormatCountWrapperViewsInt1);
        }
    }
    // dirty flags: 0x1L options, 0x2L wrapper, 0x4L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
