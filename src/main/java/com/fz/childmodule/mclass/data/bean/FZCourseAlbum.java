/*
 * Extends HomeWrapperAlbum with study, purchase, sharing and display fields, most of them stored
 * as 1/0 ints. The boolean accessors turn these into flags. getMonthValidity converts purchase
 * days into months, and getTag always labels the item "专辑".
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZCourseAlbum extends HomeWrapperAlbum implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int if_classic; // 是否教材版本，1是，0不是
    public int is_learn; // 是否正在学，1是 0否
    public String strate_nickname;
    public int strate_view; // 学习人数
    public int if_strate_buy; //0表示未开通专辑 1表示已开通
    public int strate_isbuy; //是否购买了攻略
    public float strate_vip_price;
    public int album_isbuy;
    public float album_price;
    public float album_vip_price;
    public int album_buy_days;
    /**
     * Each flag getter below compares with 1, so 0, 2 or any other value reads as false.
     */
    public int getLearnCount() {
        return strate_view;
    }

    public boolean isBuyStrategy() {
        return strate_isbuy == 1;
    }

    public boolean albumIsBuy() {
        return album_isbuy == 1;
    }

    public boolean isTextbook() {
        return if_classic == 1;
    }
    public int is_share; // 是否可以分享 1是 0否
    public int is_sens_display; //是否是敏感词显示的,1是(专辑标签是”专辑”）,0否（专辑标签是”课程”）
    public int is_myalbum; //是否属于我的专辑,1是,0否
    public boolean isDisplay(){
        return is_sens_display == 1;
    }
    public boolean isMyAlbum(){
        return is_myalbum == 1;
    }
    public String category; //是否是精品,正价是空串，活动价显示hot，会员价显示vip
    public int status; //1开始录制 2结束录制 3热门
    /**
     * Value for status that lies outside the 1–3 range listed for the field.
     */
    public static final int STATUS_UPDATING = -2;

    /**
     * Defers to the parent's colour after the PatchProxy check.
     */
    @Override
    public int getTagColorResId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9441,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return super.getTagColorResId();
    }

    public int mCollectId;
    public boolean mIsCollected;
    public String nature; //0新课1老课


    public boolean isCanShare() {
        return is_share == 1;
    }

    public int dif_level;//难易度属于（1、2：易/简单；3、4：中；5、6：难）
    public int course_num; //课程数量
    public String description; //专辑简介
    public FZCoupon coupon; //专辑优惠券

    /**
     * Negative day counts are returned unchanged, 0–29 days give 1, and larger counts are divided
     * down, so 45 gives 1 and 60 gives 2.
     */
    public int getMonthValidity() {
        if (album_buy_days < 0) {
            return album_buy_days;
        } else {
            if (album_buy_days < 30) {
                return 1;
            }
            return album_buy_days / 30;
        }
    }

    @Override
    public String getTag() {
        // Fixed text, ignoring is_sens_display.
        return "专辑";
    }

    public boolean isLearning() {
        return is_learn == 1;
    }

    public void setIsLearning(boolean learning) {
        // Stores the flag back in the 1/0 form that isLearning reads.
        is_learn = learning ? 1 : 0;
    }
}
