/*
 * Fills in the generic pay flow of BasePayPresenter with the plainest endpoints: the detail for
 * sourceId is loaded and used unchanged, orders go to createPayOrder, and the page reports an
 * empty title, no VIP-only limit and a course id of 0.
 */
package com.fz.childmodule.commonpay.common;

import com.fz.childmodule.commonpay.base.BasePayContract;
import com.fz.childmodule.commonpay.base.BasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.net.ModuleCommonPayApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

public class CommonPayPresenter extends BasePayPresenter<PayDetail> {

    public CommonPayPresenter(BasePayContract.View view, ModuleCommonPayApi api, String sourceId, String payTitle) {
        super(view, api, sourceId, payTitle);
    }

    @Override
    protected Observable<FZResponse<PayDetail>> loadPayDetail() {
        return api.getPayDetail(sourceId);
    }

    @Override
    protected Observable<FZResponse<FZVipPayOrder>> createPayOrder(int type, float price) {
        return api.createPayOrder(price, sourceId, type);
    }

    @Override
    protected PayDetail convertDetail(PayDetail payDetail) {
        return payDetail;
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected boolean isVipOnly() {
        return false;
    }

    @Override
    protected long getCourseId() {
        return 0;
    }
}
