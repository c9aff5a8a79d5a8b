/*
 * Binds an FM audio bean and image loader options to an item's cover image and title through
 * Android data binding. setAudio and setOptions store their value, set a dirty bit and request a
 * rebind. executeBindings takes the bits and updates the image when either input changes, but
 * updates the title only when the audio changes. invalidateAll sets a bit that both masks include,
 * which forces a full pass.
 */
package com.fz.childmodule.dubbing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MDubItemNewMultiFmAudioBindingImpl extends MDubItemNewMultiFmAudioBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
    // Slot 3 of the four-slot bindings array is tv_fm_album_num, the one view without a binding
    // expression; it reaches the base constructor's epsText parameter.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_fm_album_num, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public MDubItemNewMultiFmAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private MDubItemNewMultiFmAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the tagged image and title views, and their tags are cleared below
        // once they are mapped.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 0x4 is the full-rebind bit and falls inside both the 0x7 image mask and the 0x6
            // title mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 3068, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Id 6 sets the loader options and id 5 the audio, matching the ids the setters report;
        // any other id returns false.
        if (6 == variableId) {
            setOptions((LoaderOptions) variable);
        } else if (5 == variableId) {
            setAudio((FZNewFmAudio.AudioBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAudio(@Nullable FZNewFmAudio.AudioBean Audio) {
        if (PatchProxy.proxy(new Object[]{Audio}, this, changeQuickRedirect, false, 3070, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mAudio = Audio;
        synchronized (this) {
            // Bit 0x2 marks the audio, which feeds both the image (mask 0x7) and the title (mask
            // 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setOptions(@Nullable LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 3069, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mOptions = Options;
        synchronized (this) {
            // Bit 0x1 marks only the options, so the title is left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes made while binding schedule a
        // new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderOptions options = mOptions;
        String audioTitle = null;
        String audioPic = null;
        FZNewFmAudio.AudioBean audio = mAudio;

        // Example: after only setOptions the bits are 0x1; 0x1 & 0x7 is non-zero, so the current
        // pic is reloaded with the new options, while 0x1 & 0x6 is zero and the title stays as it
        // was.
        if ((dirtyFlags & 0x7L) != 0) {


                if (audio != null) {
                    audioPic = audio.pic;
                }


            if ((dirtyFlags & 0x6L) != 0) {

                    if (audio != null) {
                        audioTitle = audio.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image depends on both the pic and the options, which is why any of the three
            // bits rebinds it; a null audio passes a null pic.
            ImageViewBindingAdapter.bindImage(this.image, audioPic, options);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, audioTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked here.
        return false;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
