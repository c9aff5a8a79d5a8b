/*
 * Binds an audio entry and image loader options to a list item. Each setter stores its value, sets
 * a bit in dirtyFlags under the instance lock and requests a rebind. executeBindings later reads
 * and clears those bits and updates only the views they affect. The cover depends on both
 * variables, while the title and formatted view count depend only on the audio entry.
 */
package com.fz.module.main.databinding;

import com.fz.module.main.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.fz.module.main.homepages.newFm.utils.FZFmAppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FzItemNewMultiFmAudioBindingImpl extends FzItemNewMultiFmAudioBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps view ids to slots of the six-element array that mapBindings fills: tvTag goes to slot 4
     * and tv_fm_album_num to slot 5.
     */
    @Nullable
    public static final SparseIntArray bindIdIndex;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks options, bit 2 marks audio and bit 4 marks a full invalidate. It starts with
     * every bit set and is read and written only inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        bindIdIndex = new SparseIntArray();
        bindIdIndex.put(R.id.tvTag, 4);
        bindIdIndex.put(R.id.tv_fm_album_num, 5);

    }

    public FzItemNewMultiFmAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, bindIdIndex));
    }

    private FzItemNewMultiFmAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 is the cover, 2 the title, 3 the view count and 4 the tag; slot 5 fills
        // the album-number parameter and slot 0 is the root layout.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);

        // Clears the tags on the views mapBindings located, so those tags are no longer present on
        // the inflated views.
        this.coverView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.viewsView.setTag(null);

        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        this.setRootTag(root);

        // Marks everything dirty, so the first executeBindings fills the cover, title and count.
        this.invalidateAll();
    }

    @Override
    public void setOptions(@Nullable LoaderOptions options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 32525, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.options = options;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // The id 6 matches the id that setVariable routes to setOptions.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String viewsFormatViews = null;
        long dirtyFlags;
        String title;
        String pic;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock; a setter that runs
            // during binding sets fresh bits for the next pass, so that change is kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoaderOptions options = this.options;
        FZNewFmAudio.AudioBean audio = this.audio;
        // Mask 7 covers any change. Example: after only setOptions the flags are 1, so 7&1 is 1
        // and the cover rebinds, while 6&1 is 0 and both text views keep their values.
        long oneLong7 = 7L & dirtyFlags;
        pic = null;
        title = null;

        if (oneLong7 != 0L) {
            // Mask 6 (audio or full invalidate) alone recomputes the title and count.
            long oneLong5 = 6L & dirtyFlags;
            if (oneLong5 != 0L) {
                String numberViews = null;
                if (audio != null) {
                    title = audio.getTitle();
                    numberViews = audio.views;
                }

                // When audio is null, numberViews stays null and Integer.parseInt throws
                // NumberFormatException, which the catch below handles.
                try {
                    int viewsInt = Integer.parseInt(numberViews);

                    viewsFormatViews = FZFmAppUtils.formatCount(viewsInt);
                } catch (NumberFormatException e) {
                    // A missing or non-numeric count leaves the views text empty.
                    viewsFormatViews = null;
                }
            }

            // The picture URL is read again even when only the options changed, so the image loads
            // with the new options.
            if (audio != null) {
                pic = audio.pic;
            }
        }
        if (oneLong7 != 0L) {
            ImageViewBindingAdapter.bindImage(this.coverView, pic, options);
        }

        long oneLong2 = 6L & dirtyFlags;
        if (oneLong2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.viewsView, viewsFormatViews);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns 4 rather than ORing it in; because 4&7 and 4&6 are both nonzero, every bound
            // view is refreshed.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = true;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, value}, this, changeQuickRedirect, false, 32524, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Variable id 6 is options and id 5 is audio; any other id returns false and changes
            // nothing. The value is cast to the setter's parameter type.
            if (6 == variableId) {
                this.setOptions((LoaderOptions) value);
            } else {
                if (5 != variableId) {
                    result = false;
                } else {
                    this.setAudio((FZNewFmAudio.AudioBean) value);
                }
            }

            return result;
        }
    }

    @Override
    public void setAudio(@Nullable FZNewFmAudio.AudioBean audio) {
        if (PatchProxy.proxy(new Object[]{audio}, this, changeQuickRedirect, false, 32526, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
            return;
        }

        this.audio = audio;
        synchronized (this) {
            // Bit 2 falls within both masks, so an audio change refreshes the cover, title and
            // count.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
