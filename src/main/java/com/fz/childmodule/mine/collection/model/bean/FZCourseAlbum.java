/*
 * Album bean that stores server flags as 0/1 ints and exposes them as booleans. Each check
 * compares its flag to 1, so any other value reads as false. setIsLearning writes is_learn back as
 * 1 or 0. The nested IsCollected class decodes a single is_collect flag the same way, and
 * getMonthValidity turns album_buy_days into months.
 */
package com.fz.childmodule.mine.collection.model.bean;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.purchase.model.Album;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FZCourseAlbum extends Album {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCoupon coupon;
    public int course_num;
    public int status;//-2代表更新完了 0,无进度爱你1，正在更新
    public int strate_view;
    public int is_learn;// 0,是否学习
    public int is_share;
    public float album_vip_price;
    public int album_buy_days;//-1为永久购买，否则表示时间天数

    public int collect_id;
    public int dif_level;// 难度星星
    public String category;
    public String description;
    public float album_price;
    public boolean isCollected;

    public int is_sens_display;

    public String nature; //是否是会员专享--  free，金币--gold,vip--vip
    public int is_myalbum;  //是否购买 0,否，1是
    public int album_isbuy; //是否购买 0,否，1是
    public int if_classic;  //是否是教材  0,否，1是
    //策略是否已购买 0否 1是
    public int strate_isbuy;
    //是否开通策略班 0未开通 1已开通
    public int if_strate_buy;

    /**
     * 课程策略列表是否低需显示
     */
    public boolean isDisplay() {
        return is_sens_display == 1;
    }

    /**
     * 是否是教材
     */
    public boolean isTextbook() {
        return if_classic == 1;
    }

    /**
     * 是否购买
     */
    public boolean albumIsBuy() {
        return album_isbuy == 1;
    }

    /**
     * 是否已购买正在学习的课程
     */
    public boolean isBuyStrategy() {
        return strate_isbuy == 1;
    }

    /**
     * 是否收藏
     */
    public boolean isCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    /**
     * 是否正在学习
     */
    public boolean isLearning() {
        return is_learn == 1;
    }

    /**
     * 设置正在学习状态
     */
    public void setIsLearning(boolean learning) {
        is_learn = learning ? 1 : 0;
    }


    /**
     * 是否是我的专辑
     */
    public boolean isMyAlbum() {
        return is_myalbum == 1;
    }

    /**
     * 是否能分享
     */
    public boolean isCanShare() {
        return is_share == 1;
    }

    public int getLearnCount() {
        return strate_view;
    }

    public long getCreateTimeMills() {
        // create_time is inherited from Album and is cast to long before multiplying by 1000 to
        // turn seconds into milliseconds without int overflow.
        return (long) create_time * 1000;
    }

    public static class IsCollected implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int is_collect;

        public boolean isCollected() {
            return is_collect == 1;
        }

    }

    /**
     * 返回购买有效期的月数
     * -1为永久购买，否则表示时间天数
     */
    public int getMonthValidity() {

        // Negative values, such as -1 for a permanent purchase, pass through unchanged. Anything
        // from 0 to 29 days counts as 1 month. From 30 days on, integer division truncates, so 45
        // days gives 1 and 90 gives 3.
        if (album_buy_days < 0)
            return album_buy_days;
        if (album_buy_days < 30)
            return 1;
        else {
            int month;
            month = album_buy_days / 30;
            return month;
        }
    }

    //流式标记，-2代表更新完了 0,无进度爱你1，正在更新
    public static final int STATUS_UPDATING = -2;
}
