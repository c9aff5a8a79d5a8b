/*
 * Pays for a cartoon package using the PayDetail handed to the constructor, which is wrapped in a
 * local status-1 response so no request is made. The cartoon id is the product id, and coupons are
 * turned off, so orders are created without any coupon field.
 */
package com.fz.childmodule.commonpay.cartoon;

import com.fz.childmodule.commonpay.base.BasePayContract;
import com.fz.childmodule.commonpay.base.BasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.net.ModuleCommonPayApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

public class CartoonPayPresenter extends BasePayPresenter<PayDetail> {
    private long cartoonId;

    public CartoonPayPresenter(BasePayContract.View mView, PayDetail payDetail, long cartoonId, String uid) {
        super(mView, new ModuleCommonPayApi(), payDetail, uid);
        this.cartoonId = cartoonId;
    }

    @Override
    protected Observable<FZResponse<PayDetail>> loadDetail() {
        // Builds the detail response locally, the same way as for albums, so the screen fills in
        // without a network request.
        FZResponse<PayDetail> result = new FZResponse<>();
        result.status = 1;
        result.data = mPayDetail;
        return Observable.just(result);
    }

    @Override
    protected long getProductId() {
        return cartoonId;
    }

    @Override
    protected PayDetail convertDetail(PayDetail payDetail) {
        return payDetail;
    }

    @Override
    protected String getPageTitle() {
        return "动画英语套餐购买";
    }

    @Override
    protected boolean supportsCoupon() {
        return false;
    }

    @Override
    protected Observable<FZResponse<FZVipPayOrder>> createOrder(int i, float v) {
        return mPayApi.createOrder(mUid, v, i);
    }
}
