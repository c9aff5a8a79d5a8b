/*
 * Holds the data-binding state for one audio item layout: direct references to its cover image and
 * four text views, plus two bindable variables, the image loader options and the current audio.
 * Subclasses implement setOptions and setAudio to store a value and schedule a rebind. bindView
 * wraps an already inflated view of the m_main_fm_item_new_singel_fm_audio layout.
 */
package com.fz.module.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.main.R;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class MMainFmItemNewSingelFmAudioBinding extends ViewDataBinding {

    /**
     * Static redirect hook passed to every PatchProxy.proxy call in this class, shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView albumText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tagText;

    // 图片加载选项
    @Bindable
    public LoaderOptions options;

    // 当前节目
    @Bindable
    public FZNewFmAudio.AudioBean audio;

    public MMainFmItemNewSingelFmAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cover, TextView albumText, TextView subtitleText, TextView titleText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.albumText = albumText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.tagText = tagText;
    }

    public abstract void setOptions(@Nullable LoaderOptions loaderOptions);

    public abstract void setAudio(@Nullable FZNewFmAudio.AudioBean currentAudio);

    /**
     * When PatchProxy reports the call as supported, its result is returned as is. Otherwise the
     * view is bound to this layout through DataBindingUtil's default component, and the cast
     * expects a view inflated from it.
     */
    public static MMainFmItemNewSingelFmAudioBinding bindView(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 32630
            , new Class[]{View.class}, MMainFmItemNewSingelFmAudioBinding.class);
        if (proxyResult.isSupported) {
            return (MMainFmItemNewSingelFmAudioBinding) proxyResult.result;
        }
        return (MMainFmItemNewSingelFmAudioBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.m_main_fm_item_new_singel_fm_audio);
    }
}
