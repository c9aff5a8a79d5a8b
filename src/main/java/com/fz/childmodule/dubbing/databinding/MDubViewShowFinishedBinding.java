/*
 * Implements ViewBinding with no fields besides changeQuickRedirect, so getRoot returns the Robust
 * redirect's result when supported and nothing otherwise.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MDubViewShowFinishedBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this ,
   changeQuickRedirect , false , 3323 , new Class[]{} , View.class);
  if (patchProxyResult.isSupported) {
    return (View)patchProxyResult.result;
  }
    // Reached whenever the redirect does not handle the call, producing null for the caller.
    return null;
  }
}
