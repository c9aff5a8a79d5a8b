/*
 * Implements ViewBinding with no bound views, so getRoot returns the Robust redirect's result from
 * changeQuickRedirect when supported.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MHomeItemWorkBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this ,
   changeQuickRedirect , false , 3363 , new Class[]{} , View.class);
  if (patchProxyResult.isSupported) {
    return (View)patchProxyResult.result;
  }
    // No stored root exists, so an unsupported redirect call ends with null.
    return null;
  }
}
