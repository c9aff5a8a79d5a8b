/*
 * Loads a pay detail and the user's usable coupons together, and keeps the first coupon. That
 * coupon is attached to the displayed PayDetail and sent with the purchase order. loadPayInfo must
 * emit before toPayDetail and createPayOrder can see a coupon. Until then, coupon is null and
 * orders carry an empty coupon id.
 */
package com.fz.childmodule.commonpay.vip_active;

import com.fz.childmodule.commonpay.base.BasePayContract;
import com.fz.childmodule.commonpay.base.BasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.net.ModuleCommonPayApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class VipActivePresenter extends BasePayPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long startTime;
    /**
     * Overwritten only when a load returns a non-empty list, so an empty result keeps any earlier
     * coupon.
     */
    public FZCoupon coupon;

    public VipActivePresenter(BasePayContract.View mFragment, ModuleCommonPayApi mApi, String payId, long pageStartTime, String jumpFrom) {
        super(mFragment, mApi, payId, jumpFrom);
        this.startTime = pageStartTime;
    }


    @Override
    public PayDetail toPayDetail(Object details) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{details}, this, changeQuickRedirect, false, 1638, new Class[]{Object.class}, PayDetail.class);
        if (result.isSupported) {
            return (PayDetail) result.result;
        }
        // Assumes the base presenter passes a PayDetail.
        PayDetail payDetail = (PayDetail) details;
        PatchProxyResult detailResult = PatchProxy.proxy(new Object[]{payDetail}, this,changeQuickRedirect, false, 1635, new Class[]{PayDetail.class}, PayDetail.class);
        if(detailResult.isSupported) {
            return (PayDetail) detailResult.result;
        }
        // Copies the loaded fields but sets the coupon to this presenter's, which may be null.
        return new PayDetail.Builder(payDetail.getId())
                .setTitle(payDetail.getTitle())
                .setDesc(payDetail.getDesc())
                .setDays(payDetail.getDays())
                .setAmount(payDetail.getAmount())
                .setCoupon(coupon)
                .setDiscount(payDetail.getDiscount())
                .setInstruction(payDetail.getInstruction())
                .build();
    }

    @Override
    public Observable<FZResponse<PayDetail>> loadPayInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,changeQuickRedirect, false, 1636, new Class[0], Observable.class);
        if(result.isSupported) {
            return (Observable<FZResponse<PayDetail>>) result.result;
        }
        Observable<FZResponse<PayDetail>> details = api.netApi.getCommonDetailRx(pageKey);
        Observable<FZResponse<List<FZCoupon>>> coupons = api.netApi.getUsableCoupons(pageKey, "11");
        // zip emits once both requests have emitted, and fails if either one fails.
        return Observable.zip(details, coupons, new BiFunction<FZResponse<PayDetail>, FZResponse<List<FZCoupon>>, FZResponse<PayDetail>>() {
            @Override
            public FZResponse<PayDetail> apply(FZResponse<PayDetail> payDetail, FZResponse<List<FZCoupon>> coupons) throws Exception {
                PatchProxyResult applyResult = PatchProxy.proxy(new Object[]{payDetail, coupons}, this,changeQuickRedirect, false, 1639, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                if(applyResult.isSupported) {
                    return (FZResponse<PayDetail>) applyResult.result;
                }
                List<FZCoupon> couponList = coupons.data;
                if (FZUtils.isNotEmptyList(couponList)) {
                    // The coupon is stored as a side effect; the detail response itself is passed
                    // on unchanged.
                    coupon = couponList.get(0);
                }
                return payDetail;
            }
        });
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int payType, float amount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payType, amount}, this,changeQuickRedirect, false, 1637, new Class[]{int.class, float.class}, Observable.class);
        if(result.isSupported) {
            return (Observable<FZResponse<FZVipPayOrder>>) result.result;
        }
        // With a coupon, its user_coupon_id goes with the order; without one, an empty id is sent.
        if (null != coupon) {
            return api.buyCommon(amount, pageKey, payType, coupon.user_coupon_id);
        }
        return api.buyCommon(amount, pageKey, payType, "");
    }

    @Override
    public boolean isAlbumPurchase() {
        return false;
    }

    @Override
    public String getPageName() {
        return "";
    }

    /**
     * Returns the time the activity captured in onCreate, not the presenter's creation time.
     */
    @Override
    public long getPageStartTime() {
        return startTime;
    }
}
