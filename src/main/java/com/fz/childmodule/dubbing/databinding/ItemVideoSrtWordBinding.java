/*
 * Implements ViewBinding with a getRoot that lets the Robust PatchProxy answer first, returning
 * the patch's view whenever a patch handles the method.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ItemVideoSrtWordBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2847, new Class[]{}, View.class);
    // isSupported is true only when a patch ran in place of this method; its result is then cast
    // to View.
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    return null;
  }
}
