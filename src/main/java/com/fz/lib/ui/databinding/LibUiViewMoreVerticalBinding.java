/*
 * Supplies a ViewBinding with no views: getRoot lets the patch hook answer first and returns the
 * hook's view only when the hook reports the call as supported.
 */
package com.fz.lib.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LibUiViewMoreVerticalBinding implements ViewBinding {
  /**
   * Shared by all instances and null unless it is assigned elsewhere.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30810, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    // This binding keeps no root view.
    return null;
  }

}
