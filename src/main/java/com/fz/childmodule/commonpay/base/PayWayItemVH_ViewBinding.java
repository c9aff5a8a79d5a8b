/*
 * Wires a PayWayItemVH to its row layout. The constructor looks up each row view by id in the
 * given source view and stores it in the holder's fields, and unbind later nulls those same
 * fields. The binding keeps the holder in target between the two calls, so unbind can run only
 * once per binding.
 */
package com.fz.childmodule.commonpay.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.commonpay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayWayItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PayWayItemVH target;

    @UiThread
    public PayWayItemVH_ViewBinding(PayWayItemVH target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when the id is absent from source,
        // naming the field in the message. The AsType form also casts to the given class, so a
        // changed view type in the layout fails here rather than later.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mImgPayIcon = Utils.findRequiredViewAsType(source, R.id.img_pay_icon, "field 'mImgPayIcon'", ImageView.class);
        target.mTvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'mTvPayName'", TextView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.mTvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'mTvMyBalance'", TextView.class);
        target.mImgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'mImgTag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1399, new Class[0], void.class).isSupported) {
            return;
        }

        PayWayItemVH target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewLine = null;
        target.mImgPayIcon = null;
        target.mTvPayName = null;
        target.mImgCheck = null;
        target.mTvTag = null;
        target.mTvDescription = null;
        target.mTvMyBalance = null;
        target.mImgTag = null;
    }
}
