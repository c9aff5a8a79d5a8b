/*
 * Supplies the pay screen's data for a single cartoon course, whose details are held in
 * payDetail3. loadPayDetail fetches the balance and combines it with the course's title,
 * description, days and amounts into the shared PayDetail model. requestVipOrder places the bundle
 * order with the price and pay type from the inherited payDetail and the id of this course.
 */
package com.fz.childmodule.commonpay.cartoon;

import androidx.annotation.NonNull;

import com.fz.childmodule.commonpay.base.ChildBasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.bean.BalanceEntity;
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
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class CartoonPayDetailPresenter extends ChildBasePayPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The course passed in from the intent; distinct from the inherited payDetail, which
     * requestVipOrder reads the price and pay type from.
     */
    public PayDetail payDetail3;

    public CartoonPayDetailPresenter(@NonNull BasePayContract.View view, @NonNull BaseSchedulerProvider schedulerProvider,
                                     @NonNull INetApi netService, @NonNull PayDetail payDetail3) {
        super(view, schedulerProvider, netService);
        this.payDetail3 = payDetail3;
    }

    @Override
    public Single<Response<com.fz.module.common.pay.base.PayDetail>> loadPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1440, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            return this.netApi.getMyBalance().flatMap((Function<Response<BalanceEntity>, SingleSource<Response<com.fz.module.common.pay.base.PayDetail>>>) (balanceResponse) -> {
                PatchProxyResult balanceResult = PatchProxy.proxy(new Object[]{balanceResponse}, this, changeQuickRedirect, false, 1443, new Class[]{Response.class}, SingleSource.class);
                if (balanceResult.isSupported) {
                    return (SingleSource) balanceResult.result;
                } else {
                    // A new Response built with 1 carries the data; only the data of the balance
                    // response is read, not its status.
                    Response<com.fz.module.common.pay.base.PayDetail> response = new Response<>(1);
                    BalanceEntity entity = ((BalanceEntity) balanceResponse.data);
                    // Both discount builders get null as their first argument plus the course
                    // amount; the total is the course amount and the balance is entity.available,
                    // so amount 30 with balance 12.5 passes 30 and 12.5.
                    response.data = new com.fz.module.common.pay.base.PayDetail(payDetail3.getTitle(), payDetail3.getDesc(), payDetail3.getDays(), new DiscountType(), this.buildDiscountVip(null, payDetail3.getAmount(), payDetail3.getDiscount()), this.buildDiscountTicket(null, payDetail3.getAmount()), payDetail3.getAmount(), entity.available);
                    return Single.just(response);
                }
            });
        }
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipOrder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1441, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else {
            // Price and pay type are read from the inherited payDetail, the pay type mapped
            // through mapPayType, while the bundle id comes from payDetail3.
            return this.netApi.buyBundle(this.payDetail.roundedPrice, this.mapPayType(this.payDetail.payType), this.payDetail3.getId());
        }
    }


    /**
     * Returns the inherited vipPayOrder field as it stands; unlike the other methods, it has no
     * patch hook.
     */
    public FZVipPayOrder getPayOrder() {
        return vipPayOrder;
    }

    @Override
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1442, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Reports the course id, the same one sent with the bundle order.
            return this.payDetail3.getId();
        }
    }

    @Override
    public Single<Response<PayResult>> requestPayResult() {
        return null;
    }
}
