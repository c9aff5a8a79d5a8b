/*
 * Exposes the pay screens to other modules under the ICommonPayProvider route, so callers can open
 * them without referencing the activity classes. Each method builds the Intent for one pay flow by
 * delegating to that screen's static factory, and returns it for the caller to start. toPayVip is
 * the exception: it shows a dialog and returns nothing. Most methods first ask Robust's PatchProxy
 * whether a loaded patch overrides them and, if so, return the patch's result instead. The class
 * holds no instance state.
 */
package com.fz.childmodule.commonpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.commonpay.album.AlbumPayActivity;
import com.fz.childmodule.commonpay.base.BasePayActivity;
import com.fz.childmodule.commonpay.cartoon.CartoonActivity;
import com.fz.childmodule.commonpay.common.CommonPayActivity;
import com.fz.childmodule.commonpay.magicThree.MagicThreeActivity;
import com.fz.childmodule.commonpay.pay_main_course.PayMainCourseActivity;
import com.fz.childmodule.commonpay.service.GoodsType;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.commonpay.vip.VipPayDetailActivity;
import com.fz.childmodule.commonpay.vip.VipPayDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
@Route(path = "/pay/router/ICommonPayProvider")
public class CommonPayProvider implements ICommonPayProvider {
    /**
     * Robust's redirect for this class; the proxy calls below consult it on every method call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Intent getPayIntent(Context context, String orderId, String courseId, int payType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, orderId, courseId, new Integer(payType)}, this, changeQuickRedirect, false, 1278, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Intent.class);
        // orderId, courseId and payType are passed unchanged to
        // BasePayActivity.createCouponIntent.
        return proxy.isSupported ? (Intent) proxy.result : BasePayActivity.createCouponIntent(context, orderId, courseId, payType);
    }

    @Override
    public Intent getCartoonPayActivity(Context context, PayDetail payDetail, String comicId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, payDetail, comicId}, this, changeQuickRedirect, false, 1281, new Class[]{Context.class, PayDetail.class, String.class}, Intent.class);
        // buildJumpIntent returns a wrapper object; only its intent field is handed back to the
        // caller.
        return proxy.isSupported ? (Intent) proxy.result : CartoonActivity.buildJumpIntent(context, payDetail, comicId).intent;
    }

    @Override
    public Intent payCommon(Context context, String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, courseId}, this, changeQuickRedirect, false, 1287, new Class[]{Context.class, String.class}, Intent.class);
        // CommonPayActivity.createJump also returns a wrapper, and only its intent field is
        // returned.
        return proxy.isSupported ? (Intent) proxy.result : CommonPayActivity.createJump(context, courseId).intent;
    }

    @Override
    public Intent getCommonPayActivity(Context context, String albumId, int albumType, String resourceId) {
        // This overload takes an album id and type and lets BasePayActivity build the intent from
        // them. The overload below takes an already built PayDetail instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, albumId, new Integer(albumType), resourceId}, this, changeQuickRedirect, false, 1284, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : BasePayActivity.createJumpIntent(context, albumId, albumType, resourceId);
    }

    @Override
    public Intent getCommonPayActivity(Context context, PayDetail payDetail, @GoodsType int goodsType, String resourceId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, payDetail, new Integer(goodsType), resourceId}, this, changeQuickRedirect, false, 1283, new Class[]{Context.class, PayDetail.class, Integer.TYPE, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // Reached only when no patch claims the call. goodsType and resourceId pass straight
        // through to BasePayActivity.createPayIntent.
        return BasePayActivity.createPayIntent(context, payDetail, goodsType, resourceId);
    }

    /**
     * Left empty: this provider needs no setup when the router creates it.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public Intent getPayMainCourseActivity(Context context, String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, courseId}, this, changeQuickRedirect, false, 1279, new Class[]{Context.class, String.class}, Intent.class);
        // Same pattern as payCommon, but it opens PayMainCourseActivity for the given course.
        return proxy.isSupported ? (Intent) proxy.result : PayMainCourseActivity.createJump(context, courseId).intent;
    }

    @Override
    public Intent getAlbumPayActivity(Context context, PayDetail payDetail) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, payDetail}, this, changeQuickRedirect, false, 1280, new Class[]{Context.class, PayDetail.class}, Intent.class);
        // The PayDetail passes unchanged into AlbumPayActivity's jump builder.
        return proxy.isSupported ? (Intent) proxy.result : AlbumPayActivity.createJump(context, payDetail).intent;
    }

    @Override
    public Intent getMagicThreeActivity(Context context, PayDetail payDetail) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, payDetail}, this, changeQuickRedirect, false, 1282, new Class[]{Context.class, PayDetail.class}, Intent.class);
        // Like the album flow, but the PayDetail goes to MagicThreeActivity.
        return proxy.isSupported ? (Intent) proxy.result : MagicThreeActivity.createJump(context, payDetail).intent;
    }

    @Deprecated
    @Override
    public Intent payVip(Context context, String vipCode, boolean isYearItem, boolean isMember, String entrance) {
        // Has no PatchProxy check, so this body always runs. vipCode, isYearItem and entrance go
        // to VipPayDetailActivity.createIntent.
        return VipPayDetailActivity.createIntent(context, vipCode, isYearItem, entrance);
    }

    @Override
    public Intent payVip(Context context, String entrance, boolean isFull, String entranceId) {
        // The boolean is boxed as a Byte (1 for true, 0 for false) for the patch's argument array.
        // The Boolean.TYPE entry in the type array still describes the declared parameter.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, entrance, new Byte(isFull ? (byte) 1 : (byte) 0), entranceId}, this, changeQuickRedirect, false, 1285, new Class[]{Context.class, String.class, Boolean.TYPE, String.class}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : VipPayDetailActivity.createIntent(context, entrance, isFull, entranceId);
    }

    @Override
    public void toPayVip(Context context, String entrance, boolean isFull, String entranceId, String couponCode) {
        if (PatchProxy.proxy(new Object[]{context, entrance, new Byte(isFull ? (byte) 1 : (byte) 0), entranceId, couponCode}, this, changeQuickRedirect, false, 1288, new Class[]{Context.class, String.class, Boolean.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // context must be an Activity, or the cast throws ClassCastException. The dialog is shown
        // at once, so this must run where a dialog can be attached to that activity.
        new VipPayDialog((Activity) context, entrance, isFull, entranceId, couponCode).show();
    }

    @Override
    public Intent payVip(Context context, boolean isVip, boolean isYearItem) {
        // Both booleans are boxed as Byte 1 or 0 for the patch call. Without a patch,
        // VipPayDetailActivity.createYearIntent builds the intent.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(isVip ? (byte) 1 : (byte) 0), new Byte(isYearItem ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1286, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : VipPayDetailActivity.createYearIntent(context, isVip, isYearItem);
    }
}
