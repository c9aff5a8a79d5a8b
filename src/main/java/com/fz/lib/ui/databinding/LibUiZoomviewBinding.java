/*
 * Supplies the root view of the zoom view binding; the call goes to the Robust patch proxy first,
 * and when a patch supports the method, the patched result is returned.
 */
package com.fz.lib.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LibUiZoomviewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30822, new Class[0], View.class);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    return null;
  }
}
