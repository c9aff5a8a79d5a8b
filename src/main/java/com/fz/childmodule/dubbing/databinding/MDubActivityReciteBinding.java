/*
 * Declares the data-binding shape of a screen layout holding buttons, text views, a list, a
 * content frame and an included toolbar binding, with one bindable click listener. inflate builds
 * the layout from m_dub_activity_recite through the library without a parent. The constructor
 * stores the views and links the toolbar binding as a child of this one.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class MDubActivityReciteBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final FrameLayout contentContainer;
  @NonNull
  public final RecyclerView reciteList;
  @NonNull
  public final MDubCommonToolbarBinding toolbar;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final ImageView shareButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView wordText;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final TextView countText;
  @Bindable
  public View.OnClickListener mClickListener;
  /**
   * Receives every view the library located, including header, footer and tip views, and keeps
   * those exposed as fields.
   */
  public MDubActivityReciteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout headerLayout, FrameLayout contentContainer,
      ConstraintLayout footerLayout, RecyclerView reciteList, MDubCommonToolbarBinding toolbar,
      ImageView playButton, ImageView shareButton, TextView tip, TextView titleText,
      TextView wordText, TextView progressText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentContainer = contentContainer;
    this.reciteList = reciteList;
    this.toolbar = toolbar;
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
    // routed through this parent binding.
    setContainedBinding(this.toolbar);
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.wordText = wordText;
    this.progressText = progressText;
    this.countText = countText;
  }
  /**
   * Abstract setter for the bindable listener; its body lives in the concrete binding that inflate
   * produces.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  @NonNull
  public static MDubActivityReciteBinding inflate(@NonNull LayoutInflater inflater) {
    // A loaded Robust patch may build the binding itself; otherwise the data-binding library
    // inflates the layout.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2849, new Class[]{LayoutInflater.class}, MDubActivityReciteBinding.class);
    if (proxy.isSupported) {
      return (MDubActivityReciteBinding) proxy.result;
    }
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // No parent and attachToParent false: the caller owns the returned root and must attach it,
    // for example as an activity's content view.
    return (MDubActivityReciteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m_dub_activity_recite, null, false, defaultComponent);
  }
}
