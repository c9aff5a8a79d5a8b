/*
 * Supplies the data and the order request for a package purchase to the shared child pay
 * presenter. The PayDetail passed in is kept in payDetail5 and supplies the id, title,
 * description, days, amount and discount. loadPayDetail joins those values with the balance and
 * coupons fetched through netApi into the module's common PayDetail. requestVipOrder orders
 * through buyMagicCartoon using the inherited payDetail's rounded price and pay type. Most methods
 * first let PatchProxy return a result.
 */
package com.fz.childmodule.commonpay.magicThree;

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

public class MagicPayDetailPresenter extends ChildBasePayPresenter {
    /**
     * Redirect handle checked by each PatchProxy.proxy call here; while null, every method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package description from the launching intent; assigned once in the constructor and read by
     * loadPayDetail, requestVipOrder and getId.
     */
    public PayDetail payDetail5;

    public MagicPayDetailPresenter(@NonNull BasePayContract.View mView,
                                   @NonNull BaseSchedulerProvider mSchedulerProvider,
                                   @NonNull INetApi mNetApi,
                                   @NonNull PayDetail payDetail
    ) {
        super(mView, mSchedulerProvider, mNetApi);
        payDetail5 = payDetail;
    }

    @Override
    public Single<Response<com.fz.module.common.pay.base.PayDetail>> loadPayDetail() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1521, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Both requests must succeed before the combiner runs; Single.zip fails the result with
        // the first error and never calls the combiner.
        return Single.zip(
                netApi.getMyBalance(),
                netApi.getMyCoupon(payDetail5.getId(), 12),
                (Response<BalanceEntity> balanceResponse, Response<CouponEntity> couponResponse) -> {
                    PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{balanceResponse, couponResponse}, this, changeQuickRedirect, false, 1524, new Class[]{Response.class, Response.class}, Response.class);
                    if (proxy2.isSupported) {
                        return (Response) proxy2.result;
                    }
                    // The status is set to 1 here regardless of the inputs' statuses, and both
                    // responses must carry data, since couponResponse.data and
                    // balanceResponse.data are dereferenced without a check.
                    Response<com.fz.module.common.pay.base.PayDetail> response = new Response<>(1);
                    CouponEntity couponEntity = couponResponse.data;
                    BalanceEntity balanceEntity = balanceResponse.data;
                    response.data = new com.fz.module.common.pay.base.PayDetail(payDetail5.getTitle(),
                            payDetail5.getDesc(),
                            payDetail5.getDays(),
                            new DiscountType(),
                            buildDiscountVip(null, payDetail5.getAmount(), payDetail5.getDiscount()),
                            buildDiscountTicket(couponEntity.coupon, payDetail5.getAmount()),
                            payDetail5.getAmount(),
                            balanceEntity.available);
                    return response;
                });
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipOrder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1522, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // buyMagicCartoon takes the item id first, then the inherited payDetail's roundedPrice and
        // mapped payType, then the selected coupon id.
        return netApi.buyMagicCartoon(payDetail5.getId(), payDetail.roundedPrice, mapPayType(payDetail.payType), getSelectedCouponId());
    }

    @Override
    public FZVipPayOrder getVipPayOrder() {
        // Returns the inherited vipPayOrder; MagicThreeFragment.refreshPayInfo reads addTeacherUrl
        // from it.
        return vipPayOrder;
    }

    @Override
    public String getId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1523, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return payDetail5.getId();
    }

    @Override
    public Single<Response<PayResult>> requestPayResult() {
        return null;
    }
}
