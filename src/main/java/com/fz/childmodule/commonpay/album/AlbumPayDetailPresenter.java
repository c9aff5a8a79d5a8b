/*
 * Drives the album purchase. loadPayDetail combines the user's balance and coupons with the
 * album's own data into the shared pay-detail model, and requestVipOrder places the buy-album
 * order. payDetail2 holds the album data passed from AlbumPayActivity, while netApi, payDetail and
 * vipPayOrder come from ChildBasePayPresenter.
 */
package com.fz.childmodule.commonpay.album;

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

public class AlbumPayDetailPresenter extends ChildBasePayPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Album data from the launching intent. getId, requestVipOrder and loadPayDetail all read it,
     * so it must not be null.
     */
    public PayDetail payDetail2;

    public AlbumPayDetailPresenter(@NonNull BasePayContract.View view, @NonNull BaseSchedulerProvider schedulerProvider,
                                   @NonNull INetApi netApi, @NonNull PayDetail payDetail2) {
        super(view, schedulerProvider, netApi);
        this.payDetail2 = payDetail2;
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipOrder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1301, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Price and pay type come from the inherited payDetail, whereas the album id comes from
        // payDetail2. The selected coupon id and the VIP discount title are read from the base
        // presenter at the moment the order is requested.
        return netApi.buyAlbum(payDetail.roundedPrice, mapPayType(payDetail.payType), payDetail2.getId(), getSelectedCouponId(), getVipDiscountTitle());
    }

    public FZVipPayOrder getOrder() {
        // Returns the base presenter's vipPayOrder field as it currently stands; nothing is
        // fetched here.
        return vipPayOrder;
    }

    @Override
    public Single<Response<PayResult>> requestPayResult() {
        return null;
    }

    @Override
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1302, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return payDetail2.getId();
    }

    @Override
    public Single<Response<com.fz.module.common.pay.base.PayDetail>> loadPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1300, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        Single<Response<BalanceEntity>> balance = netApi.getMyBalance();
        Single<Response<CouponEntity>> coupon = netApi.getMyCoupon(payDetail2.getId(), 4);
        // Single.zip waits for both requests and emits one combined Response. If either request
        // fails, the zipped Single fails with that error and the combiner never runs.
        return Single.zip(balance, coupon, (balanceResponse, couponResponse) -> {
                    PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{balanceResponse, couponResponse}, this, changeQuickRedirect, false, 1303, new Class[]{Response.class, Response.class}, Response.class);
                    if (lambdaResult.isSupported) {
                        return (Response) lambdaResult.result;
                    }
                    Response detailResponse = new Response(1);
                    // Both payloads are dereferenced below, so a response with null data makes the
                    // combiner throw, and zip delivers that as an error.
                    CouponEntity couponEntity = (CouponEntity) couponResponse.data;
                    BalanceEntity balanceEntity = (BalanceEntity) balanceResponse.data;
                    // The VIP and ticket discounts are both computed against payDetail2's amount,
                    // and that same amount is passed as the price. Only the available balance is
                    // taken from the balance response.
                    detailResponse.data = new com.fz.module.common.pay.base.PayDetail(payDetail2.getTitle(),
                            payDetail2.getDesc(),
                            payDetail2.getDays(),
                            new DiscountType(),
                            buildDiscountVip(couponEntity.vipPackage, payDetail2.getAmount(), payDetail2.getDiscount()),
                            buildDiscountTicket(couponEntity.coupon, payDetail2.getAmount()),
                            payDetail2.getAmount(),
                            balanceEntity.available);
                    return detailResponse;
                }
        );
    }
}
