/*
 * A rate coupon: it fits a price whose product with value is not negligible, takes amount minus
 * amount times value off, and labels itself with value times ten through an integer or a float
 * string resource.
 */
package com.fz.module.common.pay.base.coupon;

import android.content.Context;
import android.text.SpannableString;

import com.fz.module.common.pay.R;
import com.fz.module.common.pay.utils.CommonPayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//折扣
public class CouponDiscount extends Coupon {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponDiscount(boolean selected, float value, float threshold, String title, String desc, int priority, long startTime, long endTime, String tag, String note, boolean enabled, int color) {
        super(selected, value, threshold, title, desc, priority, startTime, endTime, tag, note, enabled, color);
    }

    @Override
    public boolean isUsable(float amount) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Float(amount)}, this, changeQuickRedirect, false, 31843, new Class[]{Float.TYPE}, Boolean.TYPE);
        // Usable while amount times value times 100 reaches 1: amount 0.01 with value 0.8 gives
        // 0.8 and fails, while amount 0.02 gives 1.6 and passes.
        return patchProxyResult.isSupported ? (Boolean) patchProxyResult.result : amount * value * 100 >= 1f;
    }

    @Override
    public float applyTo(float amount) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Float(amount)}, this, changeQuickRedirect, false, 31844, new Class[]{Float.TYPE}, Float.TYPE);
        // With amount 100 and value 0.8 this returns 20, the part of amount that value does not
        // cover; no threshold is checked here.
        return patchProxyResult.isSupported ? (Float) patchProxyResult.result : amount - amount * value;
    }

    @Override
    public SpannableString buildLabel(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31842, new Class[]{Context.class}, SpannableString.class);
        if (patchProxyResult.isSupported) {
            return (SpannableString) patchProxyResult.result;
        }
        // When isWholeNumber accepts value times ten, as 0.8 gives 8, the integer resource gets
        // (int) 8; otherwise the float resource gets the product itself, such as 8.5 from 0.85.
        return CommonPayUtils.isWholeNumber(value * 10) ? new SpannableString(context.getString(R.string.module_common_pay_d_discount, (int) (value * 10))) : new SpannableString(context.getString(R.string.module_common_pay_f_discount, value * 10));
    }

}
