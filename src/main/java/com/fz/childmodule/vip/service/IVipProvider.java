package com.fz.childmodule.vip.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider that other modules use to build intents into VIP screens and to obtain the VIP
 * fragment.
 */
public interface IVipProvider extends IProvider {

    Intent createVipIntent(Context context, String url);

    /**
     * mode accepts only 0 or 1, and lint checks this at call sites.
     */
    Intent createVipIntentWithMode(Context context, String url, @IntRange(from = 0, to = 1) int mode);

    /**
     * 带参数跳转课程详情页
     * @param context 上下文参数
     * @param url     跳转地址
     * @param coursePrice 课程价格
     * @param mode    模式
     * @param class_id    分类id
     * @return        intent
     */
    @Nullable
    Intent createVipIntentWithParams(Context context, String url, String coursePrice,int mode, @Nullable String class_id );

    Intent createCourseIntent(Context context, String nature_id, String classId, String albumId);

    Intent createAlbumIntent(Context context, String albumId);

    Intent createCouponIntent(Context context, String couponNums, String memberId);

    Fragment getVipFragment();

    /** Same as createVipIntentWithMode: the VIP page, reached from the page named from, in mode. */
    default Intent createVipIntent(Context context, String from, int mode) {
        return createVipIntentWithMode(context, from, mode);
    }

    /** The VIP payment page reached from the page named from, with an optional course price and class id. */
    default Intent getVipPayIntent(Context context, String from, @Nullable String coursePrice, @Nullable String classId) {
        return createVipIntentWithParams(context, from, coursePrice, 0, classId);
    }

}
