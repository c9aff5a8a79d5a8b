/*
 * Connects ActiveSuccessDialog's two TextView fields to the views with ids tv_desc and tv_jump
 * inside the given source view, and clears them again on unbind. The constructor throws if either
 * view is missing or has the wrong type, and unbind can succeed only once per binding object.
 */
package com.fz.childmodule.mine.cdkey;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActiveSuccessDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public ActiveSuccessDialog target;

  @UiThread
  public ActiveSuccessDialog_ViewBinding(ActiveSuccessDialog target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports the call as handled through changeQuickRedirect, the method returns
    // at once and none of the clearing below runs.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16631, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    ActiveSuccessDialog target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, tvDesc and tvJump are null, so any later dialog code that touches them throws a
    // NullPointerException.
    target.tvDesc = null;
    target.tvJump = null;
  }
}
