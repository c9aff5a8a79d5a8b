/*
 * Binds the recharge fragment's views by resource id from the inflated layout and wires both pay
 * layouts to the fragment's onViewClicked; unbind reverses this. Each required lookup fails in the
 * constructor if its view is absent or of the wrong type. Each click handler and unbind first call
 * PatchProxy.proxy and skip their own body when the result reports isSupported.
 */
package com.fz.childmodule.mine.recharge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRechargeFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null from construction until the first unbind; it doubles as the already-cleared marker.
   */
  public FZRechargeFragment target;

  /**
   * The pay views are kept here so unbind can detach their listeners after the fragment's fields
   * are nulled.
   */
  public View alipayView;
  public View wechatPayView;

  @UiThread
  public FZRechargeFragment_ViewBinding(final FZRechargeFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    // The content layout is only looked up, not kept on the fragment
    Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", ViewGroup.class);
    target.mRvRechargeItems = Utils.findRequiredViewAsType(source, R.id.rv_recharge_items, "field 'mRvRechargeItems'", RecyclerView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'mLayoutAlipay' and method 'onViewClicked'");
    target.mLayoutAlipay = view;
    alipayView = view;
    // The debouncing listener drops clicks that follow too closely, limiting repeated pay requests
    // from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View view) {
        // When the proxy reports the call as supported, the fragment's handler is not called.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19799, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'mLayoutWechatPay' and method 'onViewClicked'");
    target.mLayoutWechatPay = view;
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19800, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(view);
      }
    });
    target.mRvRechargeActivities = Utils.findRequiredViewAsType(source, R.id.rv_recharge_activities, "field 'mRvRechargeActivities'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The same early return as the click handlers: a supported proxy result skips clearing
    // entirely.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19798, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZRechargeFragment target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind on this binding fails the check above.
    this.target = null;

    target.mRootView = null;
    target.mRvRechargeItems = null;
    target.mEtAmount = null;
    target.mLayoutAlipay = null;
    target.mLayoutWechatPay = null;
    target.mRvRechargeActivities = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view is gone.
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
  }
}
