/*
 * Pays for an album with a detail passed in from outside. loadDetail makes no request: it wraps
 * the given PayDetail in a response with status 1. The album id is the product id, and coupons are
 * supported, so the order carries the selected coupon when there is one.
 */
package com.fz.childmodule.commonpay.album;

import com.fz.childmodule.commonpay.base.BasePayContract;
import com.fz.childmodule.commonpay.base.BasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.net.ModuleCommonPayApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

public class AlbumPayPresenter extends BasePayPresenter<PayDetail> {

    private long albumId;

    public AlbumPayPresenter(BasePayContract.View mView, PayDetail payDetail, long albumId, String uid) {
        super(mView, new ModuleCommonPayApi(), payDetail, uid);
        this.albumId = albumId;
    }

    @Override
    protected Observable<FZResponse<PayDetail>> loadDetail() {
        // Builds the response locally, so the base presenter gets the constructor's PayDetail
        // without any network request.
        FZResponse<PayDetail> result = new FZResponse<>();
        result.status = 1;
        result.data = mPayDetail;
        return Observable.just(result);
    }

    @Override
    protected long getProductId() {
        return albumId;
    }

    @Override
    protected PayDetail convertDetail(PayDetail payDetail) {
        return payDetail;
    }

    @Override
    protected String getPageTitle() {
        return "专辑购买页";
    }

    @Override
    protected boolean supportsCoupon() {
        return true;
    }

    @Override
    protected Observable<FZResponse<FZVipPayOrder>> createOrder(int i, float v) {
        // The coupon id is sent only when a coupon exists and is selected; otherwise an empty
        // string is sent through the same call.
        if (mPayDetail.getCoupon() != null && mPayDetail.getCoupon().isSelected) {
            return mPayApi.createOrderWithCoupon(mUid, v, i, mPayDetail.getCoupon().user_coupon_id);
        }
        return mPayApi.createOrderWithCoupon(mUid, v, i, "");
    }
}
