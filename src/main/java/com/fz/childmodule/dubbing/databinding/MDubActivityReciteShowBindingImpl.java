/*
 * Binds the recite-result layout to three variables: avatar and QR loader options and a
 * ReciteDetailEntity. The constructor maps 14 slots and passes them to the base class. Slot 0 is
 * the root, 1 to 4 are the score text, word text, avatar and QR images found by binding tag, 5 is
 * the toolbar include, and 6 to 13 are views found by id. Each setter stores its value, ORs its
 * bit into mDirtyFlags and requests a rebind. executeBindings then clears the flags under the
 * instance lock, reads only the entity fields whose masks are hit, pushes them into two images and
 * two text views, and runs the toolbar's bindings.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MDubActivityReciteShowBindingImpl extends MDubActivityReciteShowBinding {

    /**
     * Robust hook checked by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tells mapBindings that the root (slot 0) includes m_dub_common_toolbar, whose binding goes
     * in slot 5.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 6 to 13 to the views found by id; built in the static block.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    static {
        // Size 14 must match the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[]{"m_dub_common_toolbar"},
            new int[]{5},
            new int[]{com.fz.childmodule.dubbing.R.layout.m_dub_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.layout_recite_show, 6);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.tv_read, 7);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.tv_read_detail, 8);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.tv_word, 9);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.rv_srt, 10);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.tv_user_name, 11);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.tv_user_recite, 12);
        sViewsWithIds.put(com.fz.childmodule.dubbing.R.id.mRecyclerView, 13);
    }

    public MDubActivityReciteShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before super runs, which Java allows only inside the this(...)
        // arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MDubActivityReciteShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters: 3 avatar, 4 QR code, 6 recite
        // layout, 13 and 10 the two lists, 5 toolbar, then the text views. The 1 is the single
        // observed field, the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.fz.childmodule.dubbing.databinding.MDubCommonToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags were only needed for lookup, so they are cleared.
        this.avatarImage.setTag(null);
        this.qrcodeImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass binds images and texts even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assignment replaces any pending bits with 0x20. Every mask in executeBindings
                // (0x2e, 0x28, 0x2a, 0x2c) includes 0x20, so all views rebind.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2863, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] objArr = new Object[2];
        objArr[0] = new Integer(variableId);
        objArr[1] = variable;
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2864, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Ids 10, 11 and 12 map to the three setters; an unmatched id returns false, and a value
        // of the wrong type fails its cast.
        if (10 == variableId) {
            setAvatarOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        }
        else if (11 == variableId) {
            setQrcodeOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        }
        else if (12 == variableId) {
            setReciteDetail((com.fz.childmodule.dubbing.data.bean.ReciteDetailEntity) variable);
        }
        else if (2 == variableId) {
            // accepted but not bound to any view
            View.OnClickListener clickListener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAvatarOptions(@Nullable com.fz.lib.imageloader.LoaderOptions avatarOptions) {
        if (PatchProxy.proxy(new Object[]{avatarOptions}, this, changeQuickRedirect, false, 2865, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value is stored before its bit is raised under the lock, so a pass that sees bit 0x2
        // also reads this value.
        this.avatarOptions = avatarOptions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setQrcodeOptions(@Nullable com.fz.lib.imageloader.LoaderOptions qrcodeOptions) {
        if (PatchProxy.proxy(new Object[]{qrcodeOptions}, this, changeQuickRedirect, false, 2866, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.qrcodeOptions = qrcodeOptions;
        synchronized(this) {
            // Bit 0x4 reaches only the QR code image in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setReciteDetail(@Nullable com.fz.childmodule.dubbing.data.bean.ReciteDetailEntity reciteDetail) {
        if (PatchProxy.proxy(new Object[]{reciteDetail}, this, changeQuickRedirect, false, 2867, new Class[]{com.fz.childmodule.dubbing.data.bean.ReciteDetailEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.reciteDetail = reciteDetail;
        synchronized(this) {
            // Bit 0x8 reaches every view bound here, since reciteDetail feeds both images and both
            // texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 2868, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included toolbar binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] objArr = new Object[3];
        objArr[0] = new Integer(localFieldId);
        objArr[1] = object;
        objArr[2] = new Integer(fieldId);
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 2869, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0 :
                com.fz.childmodule.dubbing.databinding.MDubCommonToolbarBinding toolbar = (com.fz.childmodule.dubbing.databinding.MDubCommonToolbarBinding) object;
                // localFieldId 0 is the toolbar; a true result makes the base class schedule a
                // rebind.
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(int fieldId) {
        // Bit 0x1 lies outside every mask in executeBindings, so a toolbar change only reruns
        // executeBindingsOn(toolbarBinding).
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so bits raised during this pass survive for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.lib.imageloader.LoaderOptions avatarOptions = this.avatarOptions;
        com.fz.lib.imageloader.LoaderOptions qrcodeOptions = this.qrcodeOptions;
        java.lang.String userReciteWord = null;
        java.lang.String reciteScore = null;
        com.fz.childmodule.dubbing.data.bean.ReciteDetailEntity reciteDetail = this.reciteDetail;
        java.lang.String reciteDetailAvatar = null;
        java.lang.String reciteDetailQrcodeUrl = null;

        // 0x2e is the union of the variable bits 0x2, 0x4 and 0x8 with the invalidate-all bit
        // 0x20; a toolbar-only pass skips every read.
        if ((dirtyFlags & 0x2eL) != 0) {
            // Words and score depend only on reciteDetail, so mask 0x28 is its bit plus 0x20.
            if ((dirtyFlags & 0x28L) != 0) {
                // A null entity leaves these strings null, and null is then passed to setText and
                // bindImage below.
                if (reciteDetail != null) {
                    // read reciteDetail.words
                    userReciteWord = reciteDetail.words;
                    // read reciteDetail.score
                    reciteScore = reciteDetail.score;
                }
            }
            // The avatar needs both the entity and avatarOptions, so mask 0x2a = 0x2 | 0x8 | 0x20.
            // For example, after only setAvatarOptions the flags are 0x2: 0x2 & 0x2a = 2 rebinds
            // the avatar, while 0x2 & 0x28 = 0 and 0x2 & 0x2c = 0 leave the texts and the QR image
            // alone.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (reciteDetail != null) {
                    // read reciteDetail.avatar
                    reciteDetailAvatar = reciteDetail.avatar;
                }
            }
            // The QR code follows the same pattern: 0x2c = 0x4 | 0x8 | 0x20.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (reciteDetail != null) {
                    // read reciteDetail.qrcode_url
                    reciteDetailQrcodeUrl = reciteDetail.qrcode_url;
                }
            }
        }
        // The view updates reuse the masks of the reads, so a view is touched only when its inputs
        // were read.
        if ((dirtyFlags & 0x2aL) != 0) {
            com.fz.lib.imageloader.ImageViewBindingAdapter.bindImage(this.avatarImage, reciteDetailAvatar, avatarOptions);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            com.fz.lib.imageloader.ImageViewBindingAdapter.bindImage(this.qrcodeImage, reciteDetailQrcodeUrl, qrcodeOptions);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, reciteScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, userReciteWord);
        }
        // Runs whatever the flags hold, so the toolbar applies its own pending work.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): avatarOptions
        flag 2 (0x4L): qrcodeOptions
        flag 3 (0x8L): reciteDetail
        flag 5 (0x20L): null
    flag mapping end*/
}
