/*
 * Finds the fragment's rootView in the inflated view and clears it again on unbind.
 * findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout. unbind
 * first hands the call to the Robust PatchProxy. If the proxy reports the call as supported, the
 * normal clearing is skipped.
 */
package com.fz.childmodule.mine.personhome.person_info;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonInfoFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public FZPersonInfoFragment target;

  @UiThread
  public FZPersonInfoFragment_ViewBinding(FZPersonInfoFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,19479, new Class[0],Void.TYPE).isSupported){
      return;
    }
    FZPersonInfoFragment target = this.target;
    // The first unbind nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the fragment release the view hierarchy.
    target.rootView = null;
  }
}
