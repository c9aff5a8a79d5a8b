/*
 * Supplies the data and the order request for one item to the shared child pay presenter. The
 * PayDetail given at construction is kept in payDetail4 and supplies the id, title, description,
 * days, amount and discount. loadPayDetail combines those values with the user's balance and
 * coupons fetched through netApi into the module's common PayDetail. requestVipOrder then places
 * the order using the inherited payDetail's rounded price and pay type plus the selected coupon
 * id. Most methods first defer to PatchProxy.
 */
package com.fz.childmodule.commonpay.fm;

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

public class FmPayDetailPresenter extends ChildBasePayPresenter {
    /**
     * Redirect handle checked by each PatchProxy.proxy call here; while null, every method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Item description taken from the launching intent; set once in the constructor and read by
     * loadPayDetail, requestVipOrder and getId.
     */
    public PayDetail payDetail4;

    public FmPayDetailPresenter(@NonNull BasePayContract.View mView,
                                @NonNull BaseSchedulerProvider mSchedulerProvider,
                                @NonNull INetApi mNetApi,
                                @NonNull PayDetail payDetail
    ) {
        super(mView, mSchedulerProvider, mNetApi);
        payDetail4 = payDetail;
    }

    @Override
    public Single<Response<com.fz.module.common.pay.base.PayDetail>> loadPayDetail() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1517, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Single.zip subscribes to both requests and calls the combiner only after both succeed;
        // an error from either one fails the returned Single without calling the combiner.
        return Single.zip(
                netApi.getMyBalance(),
                netApi.getMyCoupon(payDetail4.getId(), 2),
                (Response<BalanceEntity> balanceResponse, Response<CouponEntity> couponResponse) -> {
                    PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{balanceResponse, couponResponse}, this, changeQuickRedirect, false, 1520, new Class[]{Response.class, Response.class}, Response.class);
                    if (proxy2.isSupported) {
                        return (Response) proxy2.result;
                    }
                    // The combined response is built with status 1 rather than copying either
                    // input's status; both inputs must carry non-null data, because couponEntity
                    // and balanceEntity are dereferenced below.
                    Response<com.fz.module.common.pay.base.PayDetail> response = new Response<>(1);
                    CouponEntity couponEntity = couponResponse.data;
                    BalanceEntity balanceEntity = balanceResponse.data;
                    // The VIP discount is built from the coupon response's vipPackage with the
                    // item's amount and discount; the ticket discount is built from its coupon
                    // list against the same amount; the balance comes from
                    // balanceEntity.available.
                    response.data = new com.fz.module.common.pay.base.PayDetail(payDetail4.getTitle(),
                            payDetail4.getDesc(),
                            payDetail4.getDays(),
                            new DiscountType(),
                            buildDiscountVip(couponEntity.vipPackage, payDetail4.getAmount(), payDetail4.getDiscount()),
                            buildDiscountTicket(couponEntity.coupon, payDetail4.getAmount()),
                            payDetail4.getAmount(),
                            balanceEntity.available);
                    return response;
                });
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipOrder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1518, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // payDetail here is the inherited field, not payDetail4. Its roundedPrice and its payType,
        // mapped by mapPayType, come from the presenter base; only the item id comes from
        // payDetail4.
        return netApi.buyAudio(payDetail.roundedPrice, mapPayType(payDetail.payType), payDetail4.getId(), getSelectedCouponId());
    }

    @Override
    public FZVipPayOrder getVipPayOrder() {
        // Returns the inherited vipPayOrder unchanged, with no PatchProxy check.
        return vipPayOrder;
    }

    @Override
    public String getId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1519, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return payDetail4.getId();
    }

    @Override
    public Single<Response<PayResult>> requestPayResult() {
        return null;
    }
}
