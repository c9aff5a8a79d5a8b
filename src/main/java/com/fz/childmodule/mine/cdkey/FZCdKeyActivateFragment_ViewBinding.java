/*
 * Wires FZCdKeyActivateFragment to its layout: it stores the code input and the refresh list in
 * the fragment's fields and makes both the input and the redeem button call the fragment's
 * onClick. Clicks go through ButterKnife's DebouncingOnClickListener, which ignores repeated
 * clicks that arrive in quick succession. The two clickable views are kept in cdkNumberView and
 * tvRedeemView so unbind can remove their listeners.
 */
package com.fz.childmodule.mine.cdkey;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCdKeyActivateFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public FZCdKeyActivateFragment target;

  public View cdkNumberView;

  public View tvRedeemView;

  @UiThread
  public FZCdKeyActivateFragment_ViewBinding(final FZCdKeyActivateFragment target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method because this one view supplies the
    // cdkNumber field and a click target.
    view = Utils.findRequiredView(source, R.id.cdk_number, "field 'cdkNumber' and method 'onClick'");
    target.cdkNumber = Utils.castView(view, R.id.cdk_number, "field 'cdkNumber'", ClearEditText.class);
    cdkNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // If PatchProxy reports the click as handled, target.onClick is skipped.
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 16649, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRedeem, "field 'tvRedeem' and method 'onClick'");
    // tvRedeem is only checked for type; the fragment has no field for it and receives just the
    // click listener below.
    Utils.castView(view, R.id.tvRedeem, "field 'tvRedeem'", TextView.class);
    tvRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 16650, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(clickedView);
      }
    });
    // Makes tv_history a required TextView in the layout, so binding throws if it is absent,
    // though no fragment field receives it.
    Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.RefreshView, "field 'mRefreshView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16648, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    FZCdKeyActivateFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws rather than running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdkNumber = null;
    target.mRefreshView = null;

    // The listeners capture target, so removing them stops the views from reaching the fragment
    // after unbind.
    cdkNumberView.setOnClickListener(null);
    cdkNumberView = null;
    tvRedeemView.setOnClickListener(null);
    tvRedeemView = null;
  }
}
