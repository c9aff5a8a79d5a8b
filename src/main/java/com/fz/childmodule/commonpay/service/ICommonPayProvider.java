/*
 * ARouter service interface for starting pay screens from other modules. Most methods build an
 * Intent for a purchase page from a course id or a PayDetail. toPayVip returns nothing.
 */
package com.fz.childmodule.commonpay.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;

@Keep
public interface ICommonPayProvider extends IProvider {

    /**
     * Route path under which an implementation is registered and looked up.
     */
    String PROVIDER_PATH = "/pay/router/ICommonPayProvider";

    Intent payCommon(Context context, String courseId);

    Intent getAlbumPayActivity(Context context, PayDetail payDetail);

    Intent getCartoonPayActivity(Context context, PayDetail payDetail, String bookId);

    Intent getMagicThreeActivity(Context context, PayDetail payDetail);

    Intent getPayIntent(Context context, String id, String title, int type);

    /**
     * kind takes one of the GoodsType codes.
     */
    Intent getCommonPayActivity(Context context, String courseId, @GoodsType int kind, String jumpFrom);

    /**
     * 优惠券主课购买
     */
    Intent getPayMainCourseActivity(Context context, String courseId);

    /**
     * 带支付信息到详情页的购买
     */
    Intent getCommonPayActivity(Context context, PayDetail payDetail, @GoodsType int kind, String jumpFrom);

    /**
     * 购买VIP
     */
    Intent payVip(Context context, boolean isTextbook, boolean needToNext);

    Intent payVip(Context context, String typeName, boolean isTextbook, String jumpFrom);

    /**
     * 购买VIP，同时跳转到指定页面继续学习--老版本
     */
    @Deprecated
    Intent payVip(Context context, String title, boolean isTextbook, boolean needToNext, String jumpFrom);

    /**
     * Unlike the Intent builders, this method returns nothing.
     */
    void toPayVip(Context context, String title, boolean isTextbook, String jumpFrom, String secondClassify);

}
