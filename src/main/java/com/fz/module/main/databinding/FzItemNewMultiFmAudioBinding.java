/*
 * Declares the abstract data binding for a multi-audio list item: it keeps a cover image and three
 * text views, plus two @Bindable variables for the audio entry and the image loader options. A
 * generated subclass implements both setters. The static bind method attaches a binding to an
 * already inflated view through ViewDataBinding unless a patch answers first.
 */
package com.fz.module.main.databinding;

import com.fz.module.main.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * fz_item_new_multi_fm_audio.xml
 */
public abstract class FzItemNewMultiFmAudioBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView coverView;

    /**
     * Read by the subclass in executeBindings for the title, view count and cover URL; assign it
     * through setAudio so that a rebind is scheduled.
     */
    @Bindable
    public FZNewFmAudio.AudioBean audio;

    @Bindable
    public LoaderOptions options;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView viewsView;

    @NonNull
    public final TextView tagView;

    public FzItemNewMultiFmAudioBinding(Object bindingComponent, View root, int id, ImageView coverView, TextView fmAlbumNum, TextView titleView, TextView viewsView, TextView tagView) {
        super(bindingComponent, root, id);
        this.coverView = coverView;
        this.titleView = titleView;
        this.viewsView = viewsView;
        this.tagView = tagView;
    }

    public abstract void setOptions(@Nullable LoaderOptions options);

    public abstract void setAudio(@Nullable FZNewFmAudio.AudioBean audio);

    /**
     * Returns a binding for a view already inflated from fz_item_new_multi_fm_audio, created with
     * the default binding component and cast to this type.
     */
    @NonNull
    public static FzItemNewMultiFmAudioBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 32522, new Class[]{View.class}, FzItemNewMultiFmAudioBinding.class);
        if (proxyResult.isSupported) {
            return (FzItemNewMultiFmAudioBinding) proxyResult.result;
        } else {
            return (FzItemNewMultiFmAudioBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fz_item_new_multi_fm_audio);
        }
    }
}
