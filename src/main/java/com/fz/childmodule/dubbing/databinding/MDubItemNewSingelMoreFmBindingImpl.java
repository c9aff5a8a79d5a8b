/*
 * Binds an FZSingleFmWrapper and image loader options to a cover image, an episode line, a
 * subtitle and a title through Android data binding. The two setters store a value, set a dirty
 * bit and request a rebind. executeBindings snapshots the bits and rebinds the image on any
 * change. It updates the three texts only when the wrapper changes or everything is invalidated.
 * The episode value is formatted through the R.string.fm_album resource.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.newFm.model.bean.FZSingleFmWrapper;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MDubItemNewSingelMoreFmBindingImpl extends MDubItemNewSingelMoreFmBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout rootLayout;

    public MDubItemNewSingelMoreFmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for the map of unbound views because all five views carry binding tags;
        // slots 0 to 4 hold the root and its four children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private MDubItemNewSingelMoreFmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is image 1, epsText 2, subTitle 4 and title 3, and it must match the
        // layout tags.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.epsText.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x4 requests a full rebind and falls inside both the 0x7 and 0x6 masks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 3076, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Id 6 sets the options and id 5 the wrapper, the same ids the setters report to
        // notifyPropertyChanged; any other id returns false.
        if (6 == variableId) {
            setOptions((LoaderOptions) variable);
        }
        else if (5 == variableId) {
            setFmWrapper((FZSingleFmWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFmWrapper(@Nullable FZSingleFmWrapper FmWrapper) {
        if (PatchProxy.proxy(new Object[]{FmWrapper}, this, changeQuickRedirect, false, 3078, new Class[]{FZSingleFmWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mFmWrapper = FmWrapper;
        synchronized(this) {
            // Bit 0x2: the wrapper feeds the image and all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setOptions(@Nullable LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 3077, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mOptions = Options;
        synchronized(this) {
            // Bit 0x1: the options affect only the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change made during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderOptions options = mOptions;
        String resourcesGetStringFmWrapperEps = null;
        String fmWrapperEps = null;
        FZSingleFmWrapper fmWrapper = mFmWrapper;
        String fmWrapperSubTitle = null;
        String fmWrapperPic = null;
        String fmWrapperTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The texts are computed only for the wrapper bit or the full-rebind bit; with a null
            // wrapper all three stay null.
            if((dirtyFlags & 0x6L) != 0) {
                if(fmWrapper!= null) {
                    fmWrapperEps = fmWrapper.eps;
                    fmWrapperSubTitle = fmWrapper.sub_title;
                    fmWrapperTitle = fmWrapper.title;
                }


                    // The format lookup runs even when the wrapper is null, and a null eps is then
                    // passed as the format argument.
                    resourcesGetStringFmWrapperEps = epsText.getResources().getString(R.string.fm_album, fmWrapperEps);
            }


                // The picture is read on any dirty bit because image binding also depends on the
                // options; example: bits 0x1 reload only the image, and bits 0x2 update the image
                // and the texts.
                if (fmWrapper != null) {
                    fmWrapperPic = fmWrapper.pic;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.bindImage(this.image, fmWrapperPic, options);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.epsText, resourcesGetStringFmWrapperEps);
            TextViewBindingAdapter.setText(this.subTitle, fmWrapperSubTitle);
            TextViewBindingAdapter.setText(this.title, fmWrapperTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
