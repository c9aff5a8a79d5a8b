/*
 * Abstract data-binding base for a single audio list item. It holds the item's cover and text
 * views plus two bindable inputs, an audio bean and image-loader options, whose setters the
 * subclass implements. bindView attaches an already inflated view to this layout's binding, unless
 * a Robust patch supplies the result first.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class MDubFmItemNewSingelFmAudioBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Bindable
    public FZNewFmAudio.AudioBean audioBean;
    @Bindable
    public LoaderOptions loaderOptions;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView playCountView;
    @NonNull
    public final TextView authorView;

    public MDubFmItemNewSingelFmAudioBinding(Object obj, View view, int i,
            ImageView imageView, TextView textView, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.coverImage = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.durationView = textView3;
        this.playCountView = textView4;
        this.authorView = textView5;
    }

    /**
     * Static patch check: the null target and true mark a static call, and a supported patch
     * returns its own binding; otherwise ViewDataBinding.bind builds the binding for the view from
     * the m_dub_fm_item_new_singel_fm_audio layout id with the default DataBindingComponent.
     */
    public static MDubFmItemNewSingelFmAudioBinding bindView(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2973, new Class[]{View.class}, MDubFmItemNewSingelFmAudioBinding.class);
        if (proxy.isSupported) {
            return (MDubFmItemNewSingelFmAudioBinding) proxy.result;
        }
        return (MDubFmItemNewSingelFmAudioBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.m_dub_fm_item_new_singel_fm_audio);
    }

    /**
     * Both setters accept null, so the subclass has to handle a missing bean or missing loader
     * options when it binds.
     */
    public abstract void setAudioBean(@Nullable FZNewFmAudio.AudioBean audioBean2);

    public abstract void setLoaderOptions(@Nullable LoaderOptions loaderOptions2);
}
