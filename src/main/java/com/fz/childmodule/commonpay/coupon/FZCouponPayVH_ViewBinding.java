/*
 * Binds FZCouponPayVH's four view fields from an inflated row and clears them on unbind. The
 * constructor finds each required view by id; a missing or wrongly typed view throws. It routes
 * clicks on the info layout to holder.onClick through a debouncing listener. unbind nulls the
 * fields and the click listener once; a second call throws IllegalStateException.
 */
package com.fz.childmodule.commonpay.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.commonpay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCouponPayVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  public FZCouponPayVH holder;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  public View layoutInfoView;

  @UiThread
  public FZCouponPayVH_ViewBinding(final FZCouponPayVH holder, View source) {
    this.holder = holder;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutInfo, "field 'mLayoutInfo' and method 'onClick'");
    holder.mLayoutInfo = Utils.castView(view, R.id.layoutInfo, "field 'mLayoutInfo'", LinearLayout.class);
    layoutInfoView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // toggles the coupon only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
    holder.mTextCouponTag = Utils.findRequiredViewAsType(source, R.id.textCouponTag, "field 'mTextCouponTag'", TextView.class);
    holder.mTextCouponValue = Utils.findRequiredViewAsType(source, R.id.textCouponValue, "field 'mTextCouponValue'", TextView.class);
    holder.mImgChoice = Utils.findRequiredViewAsType(source, R.id.pay_coupon_choice, "field 'mImgChoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1465, new Class[0], void.class).isSupported) {
      return;
    }
    FZCouponPayVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder is cleared before its fields, so any later unbind hits the null check above.
    this.holder = null;

    holder.mLayoutInfo = null;
    holder.mTextCouponTag = null;
    holder.mTextCouponValue = null;
    holder.mImgChoice = null;

    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
  }
}
