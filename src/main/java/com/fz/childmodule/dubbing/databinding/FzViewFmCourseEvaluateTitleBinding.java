/*
 * Implements ViewBinding with a getRoot that first offers the call to the Robust PatchProxy, so
 * that an installed patch can supply the root view.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzViewFmCourseEvaluateTitleBinding implements ViewBinding {
  /**
   * Robust fills this static hook when a patch is loaded; while it is null, PatchProxy reports
   * every call as unsupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2813, new Class[]{}, View.class);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    return null;
  }
}
