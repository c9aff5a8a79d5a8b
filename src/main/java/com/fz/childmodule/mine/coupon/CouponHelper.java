/*
 * Decides whether a coupon counts as usable, checking in a fixed order. A used or type 0 coupon is
 * never usable, and any coupon with a non-empty url is. Otherwise, type 10 needs a current user
 * who is a general VIP but not an SVIP, and types 4, 6 and 11 need a non-empty tyid. Every other
 * type is usable.
 */
package com.fz.childmodule.mine.coupon;

import androidx.annotation.NonNull;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isUsable(@NonNull FZCoupon coupon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon}, null, changeQuickRedirect, true, 16995, new Class[]{FZCoupon.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        if (coupon.used != 0) {
            return false;
        }

        if (coupon.type == 0) {
            return false;
        }

        // The url check comes before the type rules, so a type 4 coupon with a url and an empty
        // tyid still returns true.
        if(!FZUtils.isEmptyString(coupon.url)){
           return true;
        }

        if (coupon.type == 10) {
            // Type 10 reads the current user from the login provider at call time, so the result
            // can change when VIP status changes.
            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            return user.isGeneralVip() && !user.isSVip();
        } else if (coupon.type == 4 || coupon.type == 6 || coupon.type == 11) {
            return !FZUtils.isEmptyString(coupon.tyid);
        } else {
            return true;
        }
    }
}
