/*
 * Implements ViewBinding holding no views, so getRoot can only hand back a root produced by the
 * Robust redirect stored in changeQuickRedirect.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MHomeFragmentNewHomeWorkBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this ,
   changeQuickRedirect , false , 3359 , new Class[]{} , View.class);
  if (patchProxyResult.isSupported) {
    return (View)patchProxyResult.result;
  }
    // Reached whenever the redirect reports no support, so the caller receives null instead of a
    // root view.
    return null;
  }
}
