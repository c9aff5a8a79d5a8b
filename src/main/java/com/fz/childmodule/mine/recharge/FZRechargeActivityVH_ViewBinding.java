/*
 * Binds and releases the mTvAmount view of a FZRechargeActivityVH. The constructor finds tv_amount
 * inside source and stores it on the holder, failing if the view is missing or is not a TextView.
 * unbind clears both the holder's field and the target reference, and a second unbind throws
 * IllegalStateException.
 */
package com.fz.childmodule.mine.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRechargeActivityVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  public FZRechargeActivityVH target;

  @UiThread
  public FZRechargeActivityVH_ViewBinding(FZRechargeActivityVH target, View source) {
    this.target = target;

    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19771, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZRechargeActivityVH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the view field, so any later unbind finds null and throws.
    this.target = null;

    target.mTvAmount = null;
  }
}
