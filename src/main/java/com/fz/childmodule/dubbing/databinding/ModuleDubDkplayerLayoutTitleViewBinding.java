/*
 * Implements ViewBinding with no view fields, so getRoot gives back a root only when the Robust
 * redirect in changeQuickRedirect handles this call.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubDkplayerLayoutTitleViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this ,
   changeQuickRedirect , false , 3387 , new Class[]{} , View.class);
  if (patchProxyResult.isSupported) {
    return (View)patchProxyResult.result;
  }
    // Reached when isSupported is false; with no stored view, the method returns null to the
    // caller.
    return null;
  }
}
