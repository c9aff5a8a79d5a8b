/*
 * Wraps the Retrofit service INetApi for the VIP module's screens, mostly as one-line delegates
 * that return the service's Rx streams unchanged. The constructor first obtains the shared network
 * provider through ARouter injection, then asks it for an INetApi implementation, which it keeps
 * in netApi for every other method to use. A few methods build part of the request themselves:
 * getVipPackages fills the channel and svip query map, the one-argument getAdvert supplies an
 * empty pid, and receiveCoupon wraps a coupon id in a body map.
 */
package com.fz.childmodule.vip.net;

import com.meituan.robust.ChangeQuickRedirect;
import java.util.ArrayList;
import com.fz.childmodule.vip.data.javabean.FZABTest;
import com.fz.childmodule.vip.data.javabean.ExchangeEntity;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.data.javabean.BlueCourseItem;
import com.fz.childmodule.vip.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.vip.data.javabean.FZSeriesBean;
import com.fz.childmodule.vip.data.javabean.FZSeriesBagBean;
import com.fz.childmodule.vip.data.javabean.MemberIndexEntity;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;
import com.fz.childmodule.vip.data.javabean.FZCouponNum;
import com.fz.childmodule.login.service.User;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipAuidoStrate;
import com.fz.childmodule.vip.data.javabean.VipDiscountAlbum;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageWrapper;
import com.fz.childmodule.vip.data.javabean.VipSimpleCourse;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipNetApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by ARouter injection from the route named here, and it must be set before netApi can be
     * created.
     */
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mNetProvider;

    /**
     * The INetApi implementation created by the provider in the constructor, used by every request
     * method.
     */
    public INetApi netApi;

    public VipNetApi() {
        // Injection has to run before createApi because the next step dereferences mNetProvider,
        // so if it is still null there, the constructor throws NullPointerException.
        if (mNetProvider == null) {
            ARouter.getInstance().inject(this);
        }
        netApi = mNetProvider.createApi(INetApi.class);
    }

    public Observable<FZResponse<List<VipModuleDataItem>>> getVipIndex(String type) {
        return netApi.getVipIndex(type);

    }

    /**
     * row is sent as the rows query parameter, and every paging value here is passed as a string.
     */
    public Observable<FZResponse<List<VipSimpleCourse>>> getVipAlbum(String class_id, String nature_id, String start,
                                                                     String row) {
        return netApi.getVipAlbum(class_id, nature_id, start, row);
    }

    /**
     * The first argument is sent as the class_id query parameter of vip/audioStrate.
     */
    public Observable<FZResponse<List<VipAuidoStrate>>> getAudioStrate(String nature_id, String start, String row) {
        return netApi.getAudioStrate(nature_id, start, row);
    }

    public Observable<FZResponse<List<VipDiscountAlbum>>> getPayAlbum(String bag_id, String start, String row) {
        return netApi.getPayAlbum(bag_id, start, row);
    }

    /**
     * Builds the funds/vipList query from the device's operator type and the VIP flag; for
     * example, operator type 1 with isVip false sends channel=1 and svip=0.
     */
    public Observable<FZResponse<VipPackageWrapper>> getVipPackages(Context context, boolean isVip) {
        Map<String, String> params = new HashMap<String, String>();

        int operatorType = FZUtils.getOperatorType(context);// 运营商类型
        // The int operator type is sent as its decimal string.
        params.put("channel", String.valueOf(operatorType));
        // Any true isVip maps to "1", and false maps to "0".
        params.put("svip", isVip ? "1" : "0");

        return netApi.getVipList(params);
    }

    /**
     * 获取广告列表
     */
    public Observable<FZResponse<List<VipAdBean>>> getAdvert(String type){
        // Requests the same advert list as the two-argument form, with pid sent as an empty
        // string.
        return netApi.getAdvertLists(type,"");
    }

    public Observable<FZResponse<List<VipAdBean>>> getAdvert(String type, String pid) {
        return netApi.getAdvertLists(type, pid);
    }

    public Observable<FZResponse<FZCouponNum>> getCouponNum() {
        return netApi.getMyCouponNumber();
    }

    public Observable<FZResponse<WeChatMoonInfo>> getWeChatMoonInfo() {
        return netApi.getWechatMonthly();
    }

    public Observable<FZResponse<MemberIndexEntity>> getMemberIndex(String memberId) {
        return netApi.getMember(memberId);
    }

    public Observable<FZResponse<User>> getUserInfo(String uid) {
        return netApi.getMemberData(uid);
    }

    /**
     * Pages through all series bags by int start and rows, using the root-relative
     * /series/allSeries path.
     */
    public Observable<FZResponse<List<FZSeriesBagBean>>> getHotIpList(int start, int rows) {
        return netApi.getAllSeries(start, rows);
    }

    /**
     * seriesId selects the series, and start and rows page its course list.
     */
    public Observable<FZResponse<FZSeriesBean>> seriesList(String seriesId, int start, int rows) {
        return netApi.getSeriesLists(seriesId, start, rows);
    }

    public Observable<FZResponse<List<FZCourseFilterTag>>> getFilterTags(String type, String natureId) {
        return netApi.getNewCates(type, natureId);
    }

    /**
     * The entries of params are added to the query alongside class_id, start and rows.
     */
    public Observable<FZResponse<List<BlueCourseItem>>> getBrandCourses(String classId, String start, String rows, Map<String, String> params) {
        return netApi.getBlueCourse(classId, start, rows, params);
    }

    /**
     * The refreshed "blue course" row of the VIP home.
     */
    public Observable<FZResponse<ArrayList<BlueCourseItem>>> getBlueCourse() {
        return netApi.getRefreshBlueCourse();
    }

    /**
     * The refreshed new-album row of the VIP home.
     */
    public Observable<FZResponse<ArrayList<VipSimpleCourse>>> loadSimpleCourses() {
        return netApi.refreshNewAlbum();
    }

    public Observable<FZResponse<List<VipPrivilege>>> loadVipPrivileges() {
        return netApi.getVipUrl();
    }

    /**
     * Sends the frame id as a form field, and the response is decoded without a typed payload.
     */
    public Observable<FZResponse> wearAvatarFrame(String id) {
        return netApi.useAvatarFrame(id);
    }

    /**
     * All four values are sent as form fields of integral/exchange, with goodsId sent as goods_id.
     */
    public Observable<FZResponse<ExchangeEntity>> exchange(String goodsId, String price, String num, String amount) {
        return netApi.exchange(goodsId, price, num, amount);
    }

    /**
     * Each entry of params becomes its own query parameter of basic/abTest.
     */
    public Observable<FZResponse<FZABTest>> getABTests(Map<String, String> params) {
        return netApi.getAbTest(params);
    }

    /** The user takes the coupon couponId (funds/giveCoupon). */
    public Observable<FZResponse> receiveCoupon(String couponId) {
        // A fresh map holding a single coupon_id entry is serialized as the request body rather
        // than sent as a query or form field.
        Map<String, String> params = new HashMap<>();
        params.put("coupon_id", couponId);
        return netApi.giveCoupon(params);
    }
}
