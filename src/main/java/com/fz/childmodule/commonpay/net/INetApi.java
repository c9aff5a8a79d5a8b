/*
 * Declares the Retrofit endpoints for the pay module: creating orders for albums, audio, bundles,
 * illustrations, cartoons, main courses, click-read books and VIP plans, and reading pay details,
 * balances, coupons, pay methods, order state and VIP packages. Most order calls send form-encoded
 * fields, while the click-book and common-buy calls post a prebuilt string map as the body.
 * Endpoints return one of two wrappers, Single of Response or Observable of FZResponse, so callers
 * pick the method that matches their Rx chain. Some paths are declared twice with different
 * wrappers or result beans.
 */
package com.fz.childmodule.commonpay.net;

import com.fz.childmodule.commonpay.base.FZAccountBean;
import com.fz.childmodule.commonpay.base.FZVipPayOrder;
import com.fz.childmodule.commonpay.base.PayWay;
import com.fz.childmodule.commonpay.bean.BalanceEntity;
import com.fz.childmodule.commonpay.bean.CouponEntity;
import com.fz.childmodule.commonpay.bean.PrivilegeEntity;
import com.fz.childmodule.commonpay.bean.VipPackageEntity;
import com.fz.childmodule.commonpay.bean.land.OrderState;
import com.fz.childmodule.commonpay.pay_main_course.MainCoursePayDetail;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.common.pay.data.Response;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface INetApi {
    /**
     * Retrofit leaves out a form field whose value is null, so callers can pass a null coupon or
     * VIP package id to send no discount.
     */
    @FormUrlEncoded
    @POST("funds/albumBuy")
    Single<Response<FZVipPayOrder>> buyAlbum(@Field("amount") float amount, @Field("type") int type, @Field("album_id") String albumId, @Field("user_coupon_id") String couponId, @Field("vip_package_id") String vipPackageId);

    @FormUrlEncoded
    @POST("funds/audioBuy")
    Single<Response<FZVipPayOrder>> buyAudio(@Field("amount") float amount, @Field("type") int type, @Field("audio_id") String audioId, @Field("user_coupon_id") String couponId);

    /**
     * The map is filled by ModuleCommonPayApi.buyBookByClick, which adds the coupon key only when
     * a coupon id is present.
     */
    @POST("funds/clickBookBuy")
    Observable<FZResponse<FZVipPayOrder>> buyBookByClick(@Body Map<String, String> params);

    @FormUrlEncoded
    @POST("cartoon/buyBundle")
    Single<Response<FZVipPayOrder>> buyBundle(@Field("amount") float amount, @Field("type") int type, @Field("bundleId") String bundleId);

    /**
     * Same path as buyCommonWithCoupon; this variant takes the map that
     * ModuleCommonPayApi.buyCommon builds, while the next one sends typed form fields.
     */
    @POST("funds/commonBuy")
    Observable<FZResponse<FZVipPayOrder>> buyCommon(@Body Map<String, String> params);

    @FormUrlEncoded
    @POST("funds/commonBuy")
    Single<Response<FZVipPayOrder>> buyCommonWithCoupon(@Field("amount") float amount, @Field("type") int type, @Field("pid") String pid, @Field("user_coupon_id") String couponId);

    @FormUrlEncoded
    @POST("funds/illustrationBuy")
    Single<Response<FZVipPayOrder>> buyIllustration(@Field("amount") float amount, @Field("type") int type, @Field("illustration_id") String illustrationId, @Field("user_coupon_id") String couponId, @Field("gateway") String gateway);

    @FormUrlEncoded
    @POST("magicCartoon/buy")
    Single<Response<FZVipPayOrder>> buyMagicCartoon(@Field("episodeId") String episodeId, @Field("amount") float amount, @Field("type") int type, @Field("user_coupon_id") String couponId);

    @FormUrlEncoded
    @POST("main/buy")
    Single<Response<FZVipPayOrder>> buyMainCourse(@Field("amount") float amount, @Field("type") int type, @Field("course_id") String courseId, @Field("user_coupon_id") String couponId, @Field("vip_package_id") String vipPackageId);

    /**
     * Both vipMember calls post to one path; the balance variant also sends uid and
     * balance_amount, and drops gateway.
     */
    @FormUrlEncoded
    @POST("funds/vipMember")
    Single<Response<FZVipPayOrder>> buyVipMember(@Field("amount") float amount, @Field("type") int type, @Field("pid") String pid, @Field("days") int days, @Field("user_coupon_id") String couponId, @Field("gateway") String gateway, @Field("funnel_from") String funnelFrom);

    @FormUrlEncoded
    @POST("funds/vipMember")
    Single<Response<FZVipPayOrder>> buyVipMemberWithBalance(@Field("amount") float amount, @Field("type") int type, @Field("pid") String pid, @Field("uid") String uid, @Field("days") int days, @Field("user_coupon_id") String couponId, @Field("balance_amount") float balanceAmount, @Field("funnel_from") String funnelFrom);

    @GET("funds/commonDetail")
    Single<Response<PayDetail>> getCommonDetail(@Query("pid") String pid);

    /**
     * Same request as getCommonDetail, wrapped for Observable and FZResponse callers.
     */
    @GET("funds/commonDetail")
    Observable<FZResponse<PayDetail>> getCommonDetailRx(@Query("pid") String pid);

    @GET("main/buyDetail")
    Single<Response<MainCoursePayDetail>> getMainCourseDetail(@Query("main_course_id") String mainCourseId);

    /**
     * MainCoursePayPresenter calls this with coupon_type 6 and the course id as object_id.
     */
    @GET("funds/useMyCoupon")
    Single<Response<CouponEntity>> getMyCoupon(@Query("object_id") String objectId, @Query("coupon_type") int couponType);

    /**
     * Same path as getMyBalance, but the reply is parsed into FZAccountBean rather than
     * BalanceEntity.
     */
    @POST("funds/myAccount")
    Observable<FZResponse<FZAccountBean>> getMyAccount();

    @POST("funds/myAccount")
    Single<Response<BalanceEntity>> getMyBalance();

    @GET("funds/payMethods")
    Observable<FZResponse<List<PayWay>>> getPayMethods();

    @GET("vip/vipUrl")
    Single<Response<List<PrivilegeEntity>>> getPrivilege();

    /**
     * object_type is an int here; getUsableCoupons takes its coupon_type as a String.
     */
    @GET("funds/vipOrder")
    Single<Response<OrderState>> getOrderState(@Query("order_id") String orderId, @Query("object_type") int objectType);

    @GET("funds/vipList")
    Single<Response<VipPackageEntity>> getVipList(@Query("svip") int svip, @Query("channel") int channel);

    @GET("funds/useCoupon")
    Observable<FZResponse<List<FZCoupon>>> getUsableCoupons(@Query("object_id") String objectId, @Query("coupon_type") String couponType);
}
