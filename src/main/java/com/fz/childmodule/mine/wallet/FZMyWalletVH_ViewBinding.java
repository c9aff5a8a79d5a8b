/*
 * Binds the header row's balance text and recharge button, then routes button clicks to
 * onViewClicked. The button view is stored so unbind can remove its listener.
 */
package com.fz.childmodule.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZMyWalletVH_ViewBinding implements Unbinder {
  public FZMyWalletVH target;

  public View viewRecharge;

  @UiThread
  public FZMyWalletVH_ViewBinding(final FZMyWalletVH target, View source) {
    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    // Checks only that the view is a Button; the result is not stored on the holder.
    Utils.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    viewRecharge = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // double tap starts only one recharge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZMyWalletVH target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;

    // Removing the listener stops the view from holding onto the target after unbinding.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
