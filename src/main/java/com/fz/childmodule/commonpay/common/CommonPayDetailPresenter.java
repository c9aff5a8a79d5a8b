/*
 * Supplies data and orders for a common-payment item identified by payId. loadPayDetail combines
 * balance, coupons and item detail into one PayDetail. requestVipOrder later places the order
 * using the price and pay type the base presenter keeps in payDetail. It also uses the coupon the
 * user picked. So loading and selection come before ordering.
 */
package com.fz.childmodule.commonpay.common;

import androidx.annotation.NonNull;

import com.fz.childmodule.commonpay.base.ChildBasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.bean.BalanceEntity;
import com.fz.childmodule.commonpay.bean.CouponEntity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.common.pay.base.DiscountType;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayResult;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

public class CommonPayDetailPresenter extends ChildBasePayPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used both as the item id in every request and as the value returned by getId.
     */
    public String payId;

    public CommonPayDetailPresenter(@NonNull BasePayContract.View view, @NonNull BaseSchedulerProvider schedulerProvider, @NonNull INetApi api, String payId) {
        super(view, schedulerProvider, api);
        this.payId = payId;
    }

    @Override
    public Single<Response<PayDetail>> loadPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1454, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The three requests are independent. zip subscribes to all of them and emits only when
        // each succeeds; the first error fails the combined Single.
        Single<Response<BalanceEntity>> single1 = netApi.getMyBalance();
        Single<Response<CouponEntity>> single2 = netApi.getMyCoupon(payId, 11);
        Single<Response<com.fz.childmodule.commonpay.service.PayDetail>> single3 = netApi.getCommonDetail(payId);
        // Any null data in the three responses throws inside this function, which turns the result
        // into an error.
        return Single.zip(single1, single2, single3, (balanceEntityResponse, couponEntityResponse, payDetail) -> {
            PatchProxyResult zipResult = PatchProxy.proxy(
                    new Object[]{balanceEntityResponse, couponEntityResponse, payDetail}, this, changeQuickRedirect,
                    false, 1455, new Class[]{Response.class, Response.class, Response.class}, Response.class);
            if (zipResult.isSupported) {
                return (Response) zipResult.result;
            }
            com.fz.childmodule.commonpay.service.PayDetail p = payDetail.data;

            // The merged response is always built with code 1, whatever codes the three source
            // responses had.
            Response<PayDetail> re = new Response<>(1);
            CouponEntity couponEntity = couponEntityResponse.data;
            BalanceEntity balanceEntity = balanceEntityResponse.data;
            PayDetail.DiscountVip discountVip = buildDiscountVip(couponEntity.vipPackage, p.amount, p.discount);
            // The VIP discount is built from the coupon package and then forced inactive, so it
            // never counts by default.
            discountVip.active = false;
            // DiscountType is empty; the ticket discount is built from the coupon list against
            // p.amount, and the balance is the available balance.
            PayDetail dp = new PayDetail(p.title, p.desc, p.days, new DiscountType()
                    , discountVip
                    , buildDiscountTicket(couponEntity.coupon, p.amount), p.amount, balanceEntity.available);
            re.data =  dp;
            return re;
        });
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipOrder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1453, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The price is payDetail.roundedPrice rather than the raw amount. The coupon id comes from
        // the base presenter's current selection.
        return netApi.buyCommonWithCoupon(payDetail.roundedPrice, mapPayType(payDetail.payType), payId,
                getSelectedCouponId());
    }

    @Override
    public FZVipPayOrder getVipPayOrder() {
        // Returns the base presenter's stored order; nothing in this class sets it.
        return vipPayOrder;
    }

    @Override
    public Single<Response<PayResult>> requestPayResult() {
        return null;
    }

    @Override
    public String getId() {
        // Returns the payId given to the constructor.
        return payId;
    }
}
