/*
 * Binds the bill row's views from the inflated source into the holder's fields by id. Each
 * required lookup throws if the view is missing or has the wrong type. unbind clears those fields
 * and can run only once.
 */
package com.fz.childmodule.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZMyWalletBillVH_ViewBinding implements Unbinder {
  public FZMyWalletBillVH target;

  @UiThread
  public FZMyWalletBillVH_ViewBinding(FZMyWalletBillVH target, View source) {
    this.target = target;

    target.mTvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'mTvTitleTime'", TextView.class);
    target.mImgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'mImgType'", ImageView.class);
    target.mTvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'mTvBillType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // Only checks that a LinearLayout with this id exists; the result is not stored on the holder.
    Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    target.mViewItemLine = Utils.findRequiredView(source, R.id.view_item_line, "field 'mViewItemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FZMyWalletBillVH target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTime = null;
    target.mImgType = null;
    target.mTvBillType = null;
    target.mTvMoney = null;
    target.mTvCreateTime = null;
    target.mViewItemLine = null;
  }
}
