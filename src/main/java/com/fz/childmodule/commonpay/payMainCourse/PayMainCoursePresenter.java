/*
 * Loads a main course's detail and coupons, turns them into the PayDetail shown by the base
 * payment flow, and creates the order on payment. fetchDetailAndCoupon stores the first coupon,
 * which buildPayDetail later reads. buildPayDetail also keeps the raw detail so that createOrder
 * can send its title.
 */
package com.fz.childmodule.commonpay.payMainCourse;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.base.BasePayContract;
import com.fz.childmodule.commonpay.base.BasePayPresenter;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.net.ModuleCommonPayApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单主线课支付Presenter
 */

public class PayMainCoursePresenter extends BasePayPresenter<MainCoursePayDetail> {

    private long startTime;
    private String jumpFrom;
    /**
     * Set in buildPayDetail and read by createOrder for the order title, so createOrder relies on
     * buildPayDetail having run first.
     */
    private MainCoursePayDetail payDetail;
    /**
     * Holds the first coupon from the coupon request; it stays null when that list is null or
     * empty.
     */
    private FZCoupon coupon;

    PayMainCoursePresenter(BasePayContract.View view, ModuleCommonPayApi api, String courseId, long startTime, String jumpFrom) {
        super(view, api, courseId);
        this.startTime = startTime;
        this.jumpFrom = jumpFrom;
    }

    @Override
    protected long getStartTime() {
        return startTime;
    }

    @Override
    protected Observable<FZResponse<MainCoursePayDetail>> fetchDetailAndCoupon() {
        // zip waits for both requests and pairs their results; the coupon response only fills the
        // field, and the detail response passes through unchanged.
        return Observable.zip(mApi.getMainCoursePayDetail(mPayId), mApi.getCoupons(mPayId, "6"), new BiFunction<FZResponse<MainCoursePayDetail>, FZResponse<List<FZCoupon>>, FZResponse<MainCoursePayDetail>>() {
            @Override
            public FZResponse<MainCoursePayDetail> apply(FZResponse<MainCoursePayDetail> response, FZResponse<List<FZCoupon>> couponResponse) throws Exception {
                if (FZUtils.isNotEmptyList(couponResponse.data)) {
                    coupon = couponResponse.data.get(0);
                }
                return response;
            }
        });
    }

    @Override
    protected PayDetail buildPayDetail(MainCoursePayDetail data) {
        payDetail = data;
        // 付款-浏览行为
        try {
            // Any exception thrown while tracking is caught and dropped, so the pay detail is
            // still built.
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("page_source", "主线课介绍页");
            paramMap.put("main_course_id", data.getId());
            paramMap.put("main_course_name", data.getTitle());

            CommonPayManager.getInstance().mTrackProvider.track("main_course_purchase_browse", paramMap);
        } catch (Exception e) {
        }

        // The coupon passed here is whatever fetchDetailAndCoupon stored and may be null;
        // vip_price goes in as the discount.
        return new PayDetail.Builder(data.getId())
                .setTitle(data.getTitle())
                .setDesc("主线课")
                .setDays("永久有效")
                .setAmount(data.getPrice())
                .setCoupon(this.coupon)
                .setDiscount(data.getVip_price())
                .build();
    }

    @Override
    protected Observable<FZResponse<FZVipPayOrder>> createOrder(int type, float checkedPrice) {
        // The user_coupon_id is sent only when a coupon exists and is marked selected; otherwise
        // an empty string is sent.
        if (mPayDetail.getCoupon() != null && mPayDetail.getCoupon().isSelected) {
            return mApi.createMainCourseOrder(checkedPrice, mPayId, type, payDetail.getTitle(), mPayDetail.getCoupon().user_coupon_id);
        } else {
            return mApi.createMainCourseOrder(checkedPrice, mPayId, type, payDetail.getTitle(), "");
        }
    }

    @Override
    protected boolean isCouponEnabled() {
        return false;
    }

    @Override
    protected String getPageName() {
        return "主线课购买页";
    }
}
