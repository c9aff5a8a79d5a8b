/*
 * Drives the purchase page for a main course on top of BasePayPresenter. loadPayDetail fetches the
 * course detail and the coupon list together and keeps the first coupon in a field. convertDetail
 * stores the raw course detail, sends a browse tracking event and builds the PayDetail shown to
 * the user with that coupon attached. createPayOrder later reads the coupon on payDetail and the
 * stored course title. The coupon field is set only by the zip, so convertDetail has to follow
 * loadPayDetail, and createPayOrder needs convertDetail to have run or mainCourseDetail is null.
 */
package com.fz.childmodule.commonpay.pay_main_course;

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

public class PayMainCoursePresenter extends BasePayPresenter<MainCoursePayDetail> {
    /**
     * Set in convertDetail and read in createPayOrder for the order title.
     */
    private MainCoursePayDetail mainCourseDetail;
    /**
     * Holds the first coupon the server returned, or stays null when the coupon list comes back
     * empty.
     */
    private FZCoupon coupon;
    private long courseId;

    PayMainCoursePresenter(BasePayContract.View view, ModuleCommonPayApi api, String sourceId, long courseId, String payTitle) {
        super(view, api, sourceId, payTitle);
        this.courseId = courseId;
    }

    @Override
    protected PayDetail convertDetail(MainCoursePayDetail payDetail) {
        mainCourseDetail = payDetail;
        // Any exception from building the event map or from the tracker is caught and dropped, so
        // tracking cannot stop the detail from being converted.
        try{
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("page_source", "\u4e3b\u7ebf\u8bfe\u4ecb\u7ecd\u9875");
            extraMap.put("main_course_id", payDetail.getId());
            extraMap.put("main_course_name", payDetail.getTitle());
            CommonPayManager.getInstance().mTrackProvider.track("main_course_purchase_browse", extraMap);
        } catch (Exception e) {

        }
        // The course price becomes the amount and vip_price the discount; description and days are
        // left blank.
        return new PayDetail.Builder(payDetail.getId())
                .setTitle(payDetail.getTitle())
                .setDesc("")
                .setDays("")
                .setAmount(payDetail.getPrice())
                .setCoupon(coupon)
                .setDiscount(payDetail.getVip_price())
                .build();
    }

    @Override
    protected Observable<FZResponse<MainCoursePayDetail>> loadPayDetail() {
        // zip pairs one emission from each request, so the detail is emitted only after the coupon
        // list has also arrived; an error in either request fails the whole Observable.
        return Observable.zip(api.getMainCourseDetail(sourceId), api.getCouponList(sourceId, "6"),
                new BiFunction<FZResponse<MainCoursePayDetail>, FZResponse<List<FZCoupon>>, FZResponse<MainCoursePayDetail>>() {
                    @Override
                    public FZResponse<MainCoursePayDetail> apply(FZResponse<MainCoursePayDetail> payDetailFZResponse, FZResponse<List<FZCoupon>> listFZResponse) throws Exception {
                        if (FZUtils.isNotEmptyList(listFZResponse.data)) {
                            coupon = listFZResponse.data.get(0);
                        }
                        return payDetailFZResponse;
                    }
                });
    }

    @Override
    protected Observable<FZResponse<FZVipPayOrder>> createPayOrder(int type, float price) {
        // The user's coupon id is sent only when a coupon exists and is selected; otherwise an
        // empty string takes its place.
        if (payDetail.getCoupon() != null && payDetail.getCoupon().isSelected)
            return api.createMainCourseOrder(price, sourceId, type, mainCourseDetail.getTitle(), payDetail.getCoupon().user_coupon_id);
        else
            return api.createMainCourseOrder(price, sourceId, type, mainCourseDetail.getTitle(), "");
    }

    @Override
    protected long getCourseId() {
        return this.courseId;
    }

    @Override
    protected String getPageTitle() {
        return "\u4e3b\u7ebf\u8bfe\u8d2d\u4e70\u9875";
    }

    @Override
    protected boolean isVipOnly() {
        return false;
    }
}
