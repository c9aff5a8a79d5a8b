/*
 * Loads and orders a picture-book purchase. loadPayDetail joins the user's balance and coupons
 * with the PayDetail given at construction to build the common pay module's detail model.
 * requestVipOrder then buys the book with the price and pay type from the base presenter's state
 * plus the selected coupon. This class's payDetail field hides the inherited one, so plain
 * payDetail means the service PayDetail and super.payDetail means the base presenter's state.
 */
package com.fz.childmodule.commonpay.picBook;

import androidx.annotation.NonNull;

import com.fz.childmodule.commonpay.base.ChildBasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.bean.BalanceEntity;
import com.fz.childmodule.commonpay.bean.CouponEntity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.common.pay.base.DiscountType;
import com.fz.module.common.pay.base.PayResult;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

public class PicBookPayDetailPresenter extends ChildBasePayPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the id, title, desc, days, amount and discount for this purchase. It is set once, in
     * the constructor.
     */
    public PayDetail payDetail;

    public PicBookPayDetailPresenter(@NonNull BasePayContract.View view, @NonNull BaseSchedulerProvider schedulerProvider, @NonNull INetApi netApi, @NonNull PayDetail payDetail) {
        super(view, schedulerProvider, netApi);
        this.payDetail = payDetail;
    }

    /**
     * Returns the inherited vipPayOrder reference as it is.
     */
    public FZVipPayOrder getPayOrder() {
        return vipPayOrder;
    }

    @Override
    public String getId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1565, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : payDetail.getId();
    }

    @Override
    public Single<Response<PayResult>> requestPayResult() {
        return null;
    }

    @Override
    public Single<Response<com.fz.module.common.pay.base.PayDetail>> loadPayDetail() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1563, new Class[0], Single.class);
        // Single.zip subscribes to the balance and coupon requests and calls the combiner only
        // once both succeed. An error from either one ends the zipped Single with that error. The
        // coupon query uses this item's id.
        return proxy.isSupported ? (Single) proxy.result : Single.zip(netApi.getMyBalance(), netApi.getMyCoupon(payDetail.getId(), 13), (balanceEntityResponse, couponEntityResponse) -> {
            PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{balanceEntityResponse, couponEntityResponse}, this, changeQuickRedirect, false, 1566, new Class[]{Response.class, Response.class}, Response.class);
            if (proxy1.isSupported) {
                return (Response) proxy1.result;
            }
            // The combined response gets status 1 without any check on the status of the two input
            // responses.
            Response<com.fz.module.common.pay.base.PayDetail> response = new Response<>(1);
            CouponEntity couponEntity = couponEntityResponse.data;
            BalanceEntity balanceEntity = balanceEntityResponse.data;
            // The detail is built from the service PayDetail's title, desc and days, an empty
            // DiscountType, a VIP discount from the coupon data's vipPackage with amount and
            // discount, a ticket discount from its coupon with amount, the amount again and the
            // balance's available value.
            com.fz.module.common.pay.base.PayDetail detail = new com.fz.module.common.pay.base.PayDetail(payDetail.getTitle(), payDetail.getDesc(), payDetail.getDays(), new DiscountType(), buildDiscountVip(couponEntity.vipPackage, payDetail.getAmount(), payDetail.getDiscount()), buildDiscountTicket(couponEntity.coupon, payDetail.getAmount()), payDetail.getAmount(), balanceEntity.available);
            response.data = detail;
            return response;
        });
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipOrder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1564, new Class[0], Single.class);
        // Orders with the rounded price from the base presenter's payDetail, so it must already be set when this
        // runs.
        return proxy.isSupported ? (Single) proxy.result : netApi.buyIllustration(super.payDetail.roundedPrice, mapPayType(super.payDetail.payType), payDetail.getId(), getSelectedCouponId(), "app");
    }
}
