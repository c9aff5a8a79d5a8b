/*
 * Connects FZWordVH.textName to the inflated view on construction and clears it on unbind.
 * findRequiredViewAsType throws if the textName id is missing or its view is not a TextView.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWordVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public FZWordVH target;

  @UiThread
  public FZWordVH_ViewBinding(FZWordVH target, View source) {
    this.target = target;
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16068, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZWordVH target = this.target;
    // A second unbind throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
  }
}
