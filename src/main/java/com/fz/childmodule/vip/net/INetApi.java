/*
 * Declares the VIP module's HTTP endpoints as a Retrofit service interface, which a caller turns
 * into a working client through a provider's createApi. Each method maps one server path and its
 * query, form or body parameters to an RxJava Observable or Single that emits the decoded
 * FZResponse envelope around a typed payload. With Retrofit's RxJava adapter, a request is sent
 * only once that stream is subscribed, and each new subscription sends it again. List endpoints
 * page with start and rows, which are passed as strings except on the two series endpoints, where
 * they are ints.
 */
package com.fz.childmodule.vip.net;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.data.javabean.BlueCourseItem;
import com.fz.childmodule.vip.data.javabean.ExchangeEntity;
import com.fz.childmodule.vip.data.javabean.FZABTest;
import com.fz.childmodule.vip.data.javabean.FZCouponNum;
import com.fz.childmodule.vip.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.vip.data.javabean.FZSeriesBagBean;
import com.fz.childmodule.vip.data.javabean.FZSeriesBean;
import com.fz.childmodule.vip.data.javabean.MemberIndexEntity;
import com.fz.childmodule.vip.data.javabean.SVipPrivateAlbum;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipAuidoStrate;
import com.fz.childmodule.vip.data.javabean.VipDiscountAlbum;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageEntity;
import com.fz.childmodule.vip.data.javabean.VipPackageWrapper;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.data.javabean.VipSimpleCourse;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths without a leading slash resolve against the client's base URL. /series/allSeries and
 * /series/getLists begin with a slash, so Retrofit resolves them from the host root and drops any
 * path the base URL carries. vip/blueCourse is declared twice, decoding the same response once as
 * BlueCourseItem and once as VipSimpleCourse. getBlueCourse also adds each extra pair from its map
 * as its own query parameter, as getVipList and getAbTest do. exchange and useAvatarFrame send
 * form-encoded fields, while giveCoupon has its map serialized as the request body by the
 * configured converter.
 */
public interface INetApi {
    /**
     * 获取会员首页模块数据
     */
    @GET("vip/index")
    Observable<FZResponse<List<VipModuleDataItem>>> getVipIndex(@Query("from") String type);

    /**
     * 获取最新上新的列表数据
     */
    @GET("vip/newAlbum")
    Observable<FZResponse<List<VipSimpleCourse>>> getNewAlbum(@Query("start") String start,
                                                              @Query("rows") String rows);

    /**
     * 获取付费专辑
     */
    @GET("vip/payAlbum")
    Observable<FZResponse<List<VipDiscountAlbum>>> getPayAlbum(@Query("bag_id") String bagId,
                                                               @Query("start") String start,
                                                               @Query("rows") String rows);


    /**
     * 获取音频课程
     */
    @GET("vip/audioStrate")
    Observable<FZResponse<List<VipAuidoStrate>>> getAudioStrate(@Query("class_id") String classId,
                                                                @Query("start") String start,
                                                                @Query("rows") String rows);


    /**
     * 获取会员专辑
     */
    @GET("vip/vipAlbum")
    Observable<FZResponse<List<VipSimpleCourse>>> getVipAlbum(@Query("class_id") String classId,
                                                              @Query("nature_id") String natureId,
                                                              @Query("start") String start,
                                                              @Query("rows") String rows);

    /**
     * 蓝皮书课程
     */
    @GET("vip/blueCourse")
    Observable<FZResponse<List<BlueCourseItem>>> getBlueCourse(@Query("class_id") String classId,
                                                               @Query("start") String start,
                                                               @Query("rows") String rows,
                                                               @QueryMap Map<String, String> params);


    /**
     * 蓝皮书课程
     */
    @Deprecated
    @GET("vip/blueCourse")
    Observable<FZResponse<List<VipSimpleCourse>>> getBlueCourseSimple(@Query("class_id") String classId,
                                                               @Query("start") String start,
                                                               @Query("rows") String rows);

    /**
     * 专辑筛选列表
     */
    @GET("vip/recordList")
    Observable<FZResponse<List<SVipPrivateAlbum>>> getRecordList(@Query("start") String start, @Query("rows") String rows);

    /**
     * 私有课程
     */
    @GET("vip/audioList")
    Observable<FZResponse<List<SVipPrivateAlbum>>> getAudioList(@Query("start") String start, @Query("rows") String rows);

    /**
     * 根据条件获取Vip套餐列表
     */
    @GET("funds/vipList")
    Observable<FZResponse<VipPackageWrapper>> getVipList(@QueryMap Map<String, String> params);

    /**
     * 获取微信自动续费信息
     */
    @GET("funds/wechatMonthly")
    Observable<FZResponse<WeChatMoonInfo>> getWechatMonthly();


    /**
     * 根据优惠券获取在售的套餐
     */
    @GET("funds/couponVipList")
    Single<FZResponse<List<VipPackageEntity>>> getCouponVipList(@Query("user_coupon_id") String userCouponId);


    /**
     * 用户领取优惠券
     */
    @POST("funds/giveCoupon")
    Observable<FZResponse> giveCoupon(@Body Map<String, String> params);

    /**
     * AB方案
     */
    @GET("basic/abTest")
    Observable<FZResponse<FZABTest>> getAbTest(@QueryMap Map<String, String> data);

    /**
     * 会员vip图标链接
     */
    @GET("vip/vipUrl")
    Observable<FZResponse<List<VipPrivilege>>> getVipUrl();

    /**
     * 获取会员信息
     */
    @GET("user/memberData")
    Observable<FZResponse<User>> getMemberData(@Query("uid") String uid);

    /**
     * 积分兑换
     */
    @FormUrlEncoded
    @POST("integral/exchange")
    Observable<FZResponse<ExchangeEntity>> exchange(@Field("goods_id") String goods_id,
                                                    @Field("price") String price,
                                                    @Field("num") String num,
                                                    @Field("amount") String amount);

    /**
     * 蓝皮书选课刷新
     */
    @GET("vip/refreshBlueCourse")
    Observable<FZResponse<ArrayList<BlueCourseItem>>> getRefreshBlueCourse();

    /**
     * 最新上新刷新
     */
    @GET("vip/refreshNewAlbum")
    Observable<FZResponse<ArrayList<VipSimpleCourse>>> refreshNewAlbum();

    /**
     * 广告列表
     */
    @GET("advert/lists")
    Observable<FZResponse<List<VipAdBean>>> getAdvertLists(@Query("type") String type, @Query("pid") String pid);

    /**
     * 获取全部系列课
     */
    @GET("/series/allSeries")
    Observable<FZResponse<List<FZSeriesBagBean>>> getAllSeries(@Query("start") int start, @Query("rows") int rows);

    /**
     * 获取系列课详情
     */
    @GET("/series/getLists")
    Observable<FZResponse<FZSeriesBean>> getSeriesLists(@Query("series_id") String series_id,
                                                        @Query("start") int start,
                                                        @Query("rows") int rows);

    /**
     * 获取课程分类标签
     */
    @GET("basic/newCates")
    Observable<FZResponse<List<FZCourseFilterTag>>> getNewCates(@Query("type") String type,
                                                                @Query("nature_id") String nature_id);

    /**
     * 使用头像框
     */
    @POST("integral/useAvatarFrame")
    @FormUrlEncoded
    Observable<FZResponse> useAvatarFrame(@Field("id") String id);


    /**
     * 获取会员优惠券的个数
     */
    @GET("funds/myCouponNumber")
    Observable<FZResponse<FZCouponNum>> getMyCouponNumber();

    /**
     * 获取会员首页信息
     */
    @GET("member")
    Observable<FZResponse<MemberIndexEntity>> getMember(@Query("member_id") String memberId);
}
