/*
 * View binding for a subtitle item whose root is itself a TextView. bind finds tv_srt under the
 * given root and keeps both views; getRoot returns the root unless a Robust patch answers first.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ItemOneDubSrtBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final TextView rootView;
  @NonNull
  public final TextView tvSrt;
  public ItemOneDubSrtBinding(@NonNull TextView rootView, @NonNull TextView tvSrt) {
    this.rootView = rootView;
    this.tvSrt = tvSrt;
  }
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2843, new Class[]{}, View.class);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    return rootView;
  }
  @NonNull
  public static ItemOneDubSrtBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 2842, new Class[]{View.class}, ItemOneDubSrtBinding.class);
    if (proxy.isSupported) {
      return (ItemOneDubSrtBinding) proxy.result;
    }
    // findViewById also checks the root itself, so if the root carries tv_srt, rootView and tvSrt
    // are the same TextView.
    TextView tvSrt = (TextView) rootView.findViewById(R.id.tv_srt);
    if (tvSrt == null) {
      // A missing tv_srt fails at once with a NullPointerException naming the field.
      throw new NullPointerException("Missing required view with ID: ".concat("tvSrt"));
    }
    // Casting the root throws ClassCastException when the given view is not a TextView.
    return new ItemOneDubSrtBinding((TextView) rootView, tvSrt);
  }
}
