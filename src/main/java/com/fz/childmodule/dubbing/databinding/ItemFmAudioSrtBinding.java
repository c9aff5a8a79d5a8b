/*
 * Declares the data-binding shape of a subtitle row: three child views are fixed at construction
 * and one bindable FmAudioSrt model drives them. bind attaches an already inflated
 * item_fm_audio_srt view through the data-binding library, after a Robust patch check that can
 * return a result first.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.dubbing.newFm.view.viewholder.FmAudioSrtVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ItemFmAudioSrtBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final TextView indexText;
  @NonNull
  public final Space spacer;
  @NonNull
  public final TextView srtText;
  /**
   * Holds the last model given to setSrt; ItemFmAudioSrtBindingImpl reads it in executeBindings to
   * fill the text, visibility and selected state.
   */
  @Bindable
  public FmAudioSrtVH.FmAudioSrt mSrt;
  public ItemFmAudioSrtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexText, Space spacer, TextView srtText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexText = indexText;
    this.spacer = spacer;
    this.srtText = srtText;
  }
  /**
   * ItemFmAudioSrtBindingImpl stores the model, marks it dirty and requests a rebind; a null model
   * hides the index, spacer and text.
   */
  public abstract void setSrt(@Nullable FmAudioSrtVH.FmAudioSrt srt);
  public static ItemFmAudioSrtBinding bind(@NonNull View view) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2828, new Class[]{View.class}, ItemFmAudioSrtBinding.class);
    if (proxy.isSupported) {
      return (ItemFmAudioSrtBinding) proxy.result;
    }
    // The default component and the layout id pick the binding that the library builds for this
    // existing view.
    return (ItemFmAudioSrtBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fm_audio_srt);
  }
}
