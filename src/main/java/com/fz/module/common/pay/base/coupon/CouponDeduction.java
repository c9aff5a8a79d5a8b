/*
 * A fixed-amount coupon: it fits a price that reaches threshold and stays above value, takes value
 * off, and labels itself with value through one of two string resources, chosen by whether value
 * is whole.
 */
package com.fz.module.common.pay.base.coupon;

import android.content.Context;
import android.text.SpannableString;

import com.fz.module.common.pay.R;
import com.fz.module.common.pay.utils.CommonPayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//满减
public class CouponDeduction extends Coupon {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponDeduction(boolean selected, float value, float threshold, String title, String desc, int priority, long startTime, long endTime, String tag, String note, boolean enabled, int color) {
        super(selected, value, threshold, title, desc, priority, startTime, endTime, tag, note, enabled, color);
    }

    @Override
    public boolean isUsable(float amount) {
        // When the Robust redirect reports the call as supported, its result is returned and the
        // body below is skipped; every method here opens with the same guard.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Float(amount)}, this, changeQuickRedirect, false, 31833, new Class[]{Float.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Both bounds matter: with threshold 50 and value 10, amount 50 passes; with threshold 0,
        // amount 10 fails because it does not exceed value.
        return amount >= threshold && amount > this.value;
    }

    @Override
    public float applyTo(float amount) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Float(amount)}, this, changeQuickRedirect, false, 31834, new Class[]{Float.TYPE}, Float.TYPE);
        // Checks only threshold, not isUsable: with threshold 50, amount 40 gives 0 and amount 60
        // gives value.
        return patchProxyResult.isSupported ? ((Float) patchProxyResult.result).floatValue() : amount >= threshold ? this.value : 0.0f;
    }

    @Override
    public SpannableString buildLabel(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31832, new Class[]{Context.class}, SpannableString.class);
        if (patchProxyResult.isSupported) {
            return (SpannableString) patchProxyResult.result;
        }
        return CommonPayUtils.isWholeNumber(value) ? new SpannableString(context.getString(R.string.module_common_pay_d_yuan, (int) value)) : new SpannableString(context.getString(R.string.module_common_pay_f_yuan, value));
    }

}
