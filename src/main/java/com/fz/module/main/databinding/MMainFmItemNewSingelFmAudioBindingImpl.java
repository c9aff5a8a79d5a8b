/*
 * Pushes the current audio and loader options into the item's views and records what changed in
 * dirtyFlags: bit 0x1 for options, 0x2 for audio and 0x4 for a full refresh. Each setter records
 * its bit, notifies observers and requests a rebind. executeBindings later reads and clears the
 * bits under the instance lock and updates only the affected views. Most methods first ask
 * PatchProxy and return early when it reports the call as supported.
 */
package com.fz.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.main.R;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MMainFmItemNewSingelFmAudioBindingImpl extends MMainFmItemNewSingelFmAudioBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps the tvTag view id to binding slot 5, which mapBindings fills by id and the constructor
     * passes up as tagText.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4, which
     * still triggers every view update.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tvTag, 5);
    }

    public MMainFmItemNewSingelFmAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private MMainFmItemNewSingelFmAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 1 is the cover, 2 the album text, 4 the subtitle, 3 the title and 5
        // tagText.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
        // Tags on the data-bound views are cleared once they are held in fields; tagText keeps its
        // tag, and executeBindings never writes to it.
        this.cover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.albumText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOptions(@Nullable LoaderOptions options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 32633, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) return;
        this.options = options;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32635, new Class[0], Void.TYPE).isSupported) return;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoaderOptions options = this.options;
        FZNewFmAudio.AudioBean audio = this.audio;

        java.lang.String audioJavaLangStringEps = null;
        java.lang.String audioJavaLangStringAlbum = null;
        java.lang.String audioPic = null;
        java.lang.String audioSub_title = null;
        java.lang.String audioTitle = null;

        // Example: after setOptions alone the flags are 0x1, so 0x1 & 0x7 rebinds the cover, while
        // 0x1 & 0x6 is 0 and the three text views keep their text.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null audio the title, subtitle and picture stay null, and the album
                // string is still formatted with a null episode value.
                if (audio != null) {
                    audioJavaLangStringEps = audio.eps;
                    audioSub_title = audio.sub_title;
                    audioTitle = audio.getTitle();
                }

                // 专辑文案：按期数格式化
                audioJavaLangStringAlbum = albumText.getResources().getString(R.string.fm_album, audioJavaLangStringEps);
            }

            if (audio != null) {
                audioPic = audio.pic;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.bindImage(this.cover, audioPic, options);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.albumText, audioJavaLangStringAlbum);
            TextViewBindingAdapter.setText(this.subtitleText, audioSub_title);
            TextViewBindingAdapter.setText(this.titleText, audioTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32631, new Class[0], Void.TYPE).isSupported) return;
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x4 falls inside both the 0x7
                // and 0x6 masks.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 32632, new Class[]{int.class, Object.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Id 6 is the one setOptions notifies with and id 5 the one setAudio notifies with.
        // Unknown ids leave state untouched and return false.
        if (6 == variableId) {
            setOptions((LoaderOptions) variable);
        }
        else if (5 == variableId) {
            setAudio((FZNewFmAudio.AudioBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudio(@Nullable FZNewFmAudio.AudioBean audio) {
        if (PatchProxy.proxy(new Object[]{audio}, this, changeQuickRedirect, false, 32634, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) return;
        this.audio = audio;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
