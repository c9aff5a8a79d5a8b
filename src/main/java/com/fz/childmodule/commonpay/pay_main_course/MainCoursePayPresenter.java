/*
 * Drives the main-course pay page. loadPayDetail runs the balance, coupon and course-detail
 * requests together and merges them into one PayDetail. requestVipOrder then places the order from
 * that detail. The course id given at construction goes into every request.
 */
package com.fz.childmodule.commonpay.pay_main_course;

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

public class MainCoursePayPresenter extends ChildBasePayPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the launching intent's "id" extra; it is the object id for the coupon lookup, the
     * course detail request and the order.
     */
    public String courseId;

    public MainCoursePayPresenter(@NonNull BasePayContract.View view, @NonNull BaseSchedulerProvider baseSchedulerProvider, @NonNull INetApi iNetApi, String courseId) {
        super(view, baseSchedulerProvider, iNetApi);
        this.courseId = courseId;
    }

    // Combines balance, coupon and course detail responses into one pay detail
    private Response mergePayDetail(Response response, Response response2, Response response3) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response, response2, response3}, this, changeQuickRedirect, false, 1548, new Class[]{Response.class, Response.class, Response.class}, Response.class);
        if (proxy.isSupported) {
            return (Response) proxy.result;
        }
        // The arguments arrive in the order Single.zip lists its sources: balance first, then
        // coupon, then course detail.
        MainCoursePayDetail mainCoursePayDetail = (MainCoursePayDetail) response3.data;
        Response data = new Response(1);
        // The course price is the base for both the VIP discount and the coupon discount, and the
        // available balance from the first response becomes the pay detail's balance.
        data.data = new PayDetail(mainCoursePayDetail.getTitle(), "主线课", "长期有效", new DiscountType(), buildDiscountVip(((CouponEntity) response2.data).vipPackage, mainCoursePayDetail.getPrice(), mainCoursePayDetail.getVip_price()), buildDiscountTicket(((CouponEntity) response2.data).coupon, mainCoursePayDetail.getPrice()), mainCoursePayDetail.getPrice(), ((BalanceEntity) response.data).available);
        return data;
    }

    @Override
    public FZVipPayOrder getVipPayOrder() {
        return this.vipPayOrder;
    }

    @Override
    public String getId() {
        return this.courseId;
    }

    @Override
    public Single<Response<PayResult>> requestPayResult() {
        return null;
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipOrder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1546, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        INetApi iNetApi = this.netApi;
        PayDetail payDetail = this.payDetail;
        // Dereferences the PayDetail held by the base presenter, so it must be set before an order
        // is requested; the VIP discount title goes out as vip_package_id.
        return iNetApi.buyMainCourse(payDetail.roundedPrice, mapPayType(payDetail.payType), this.courseId, getSelectedCouponId(), getVipDiscountTitle());
    }

    @Override
    public Single<Response<PayDetail>> loadPayDetail() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1547, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // Zip waits until all three Singles succeed; if any one fails, the merged Single fails and
        // nothing is merged.
        return Single.zip(this.netApi.getMyBalance(), this.netApi.getMyCoupon(this.courseId, 6), this.netApi.getMainCourseDetail(this.courseId), this::mergePayDetail);
    }
}
