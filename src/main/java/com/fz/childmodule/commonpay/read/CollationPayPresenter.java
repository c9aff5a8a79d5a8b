/*
 * Presenter for the 点读 purchase page, built on BasePayPresenter with a ModuleCommonPayApi. It
 * fetches no pay info: loadPayInfo wraps the detail it already holds, and toPayDetail rewrites
 * that detail's day count as months. createPayOrder sends the buy request with the amount and pay
 * way chosen in the base flow.
 */
package com.fz.childmodule.commonpay.read;

import com.fz.childmodule.commonpay.base.BasePayContract;
import com.fz.childmodule.commonpay.base.BasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.net.ModuleCommonPayApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

public class CollationPayPresenter extends BasePayPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken when the presenter is constructed and reported by getPageStartTime.
     */
    public long startTime = System.currentTimeMillis();

    public CollationPayPresenter(BasePayContract.View view, PayDetail payDetail, String jumpFrom) {
        super(view, new ModuleCommonPayApi(), payDetail, jumpFrom);
    }

    @Override
    public long getPageStartTime() {
        return startTime;
    }

    @Override
    public PayDetail toPayDetail(Object payDetail) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 1571, new Class[]{Object.class}, PayDetail.class);
        return proxy.isSupported ? (PayDetail) proxy.result : buildDays(((PayDetail) payDetail));
    }

    private PayDetail buildDays(PayDetail payDetail) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 1568, new Class[]{PayDetail.class}, PayDetail.class);
        if (proxy.isSupported) {
            return (PayDetail) proxy.result;
        }
        // Rewrites the builder's days text from a day count to whole months by integer division.
        // For example, "90" gives "3个月" and "45" gives "1个月". A non-numeric or null days value
        // throws NumberFormatException, which is ignored, so days stays as it was. The same object
        // is returned.
        try {
            int month = Integer.parseInt(payDetail.getDays());
            payDetail.mBuilder.days = (month / 30) + "个月";
        } catch (NumberFormatException ignored) {
        }
        return payDetail;
    }

    @Override
    public Observable<FZResponse<PayDetail>> loadPayInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1569, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Emits the held payDetail once with status 1, without sending any request.
        FZResponse<PayDetail> response = new FZResponse<>();
        response.status = 1;
        response.data = payDetail;
        return Observable.just(response);
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int payType, float realAmount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{payType, realAmount}, this, changeQuickRedirect, false, 1570, new Class[]{Integer.TYPE, float.class}, Observable.class);
        // The gateway comes from selectedPayWay, which must be set before ordering. The last
        // argument is an empty string.
        return proxy.isSupported ? (Observable) proxy.result : api.buyBookByClick(payDetail.getId(), realAmount, payType, selectedPayWay.getGateWay(), "");
    }

    @Override
    public boolean isAlbumPurchase() {
        return false;
    }

    @Override
    public String getPageName() {
        return "点读";
    }
}
