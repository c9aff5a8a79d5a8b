/*
 * A course album built on FZHomeWrapperAlbum that adds purchase, learning, sharing and display
 * flags, each stored as an int code. Its boolean helpers all test their field for the value 1.
 * getMonthValidity turns days into months. The nested IsCollected holds a separate collect flag
 * with the same check.
 */
package com.fz.childmodule.studypark.data.javabean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZCourseAlbum extends FZHomeWrapperAlbum implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;
    // 是否购买过专栏
    public int album_isbuy;
    // 是否购买过攻略
    public int strate_isbuy;
    public int if_strate_buy;
    // 专栏购买信息
    public float album_price;
    public float album_vip_price;
    /**
     * getMonthValidity reads this field and passes negative values through unchanged.
     */
    public int album_buy_days;//专栏生效天数（单位：天） 为负数表示永久有效
    // 攻略购买信息
    public float strate_vip_price;
    //总播放次数
    public int strate_view;

    // 分类
    public int dif_volume;
    public String nature;
    public String category;
    public String class_title;
    // 专栏简介
    public String description;
    // 难度等级
    public int dif_level;
    public String strate_nickname;
    public String tag;

    public int is_learn;//0是未购买 1已购买
    public int course_num;//课程数量
    public int is_myalbum;// 0 不是  1是，已学习

    public boolean isCollected;

    /**
     * isDisplay is true only for 1, so any other value counts as not displayed.
     */
    public int is_sens_display;//0敏感 1非敏感
    
    public int is_share;//是否可以分享，0为不可以分享
    public String publish_name; //出版社名称
    
    /**
     * The status field can be compared against this value; this class does not read status itself.
     */
    public static final int STATUS_UPDATING = -2;
    
    public boolean albumIsBuy() {
        return this.album_isbuy == 1;
    }

    public int getMonthValidity() {
        // A negative value is the permanent marker and is returned as it is, for example -1 stays
        // -1.
        if (this.album_buy_days < 0) {
            return this.album_buy_days;
        }
        // Under 30 days, including 0, still rounds up to one month.
        if (this.album_buy_days < 30) {
            return 1;
        }

        // Integer division rounds down: 45 days gives 1 and 89 gives 2.
        return this.album_buy_days / 30;
    }

    public boolean isBuyStrategy() {
        return this.strate_isbuy == 1;
    }

    public int getLearnCount() {
        return this.strate_view;
    }
    
    public boolean isDisplay(){
        return this.is_sens_display == 1;
    }
    
    public boolean isMyAlbum(){
        return is_myalbum == 1;
    }

    public boolean isTextbook() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24594, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Defers to isClassic from the parent chain, unless a patch replaces the result.
        return isClassic();
    }

    public String getClassTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24595, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null or empty class title becomes "" for display.
        return TextUtils.isEmpty(this.class_title) ? "" : this.class_title;
    }

    public boolean isLearning() {
        return this.is_learn == 1;
    }

    public void setIsLearning(boolean isLearned) {
        // This writes back only 0 or 1, the two codes that isLearning distinguishes.
        this.is_learn = isLearned ? 1 : 0;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean result) {
        isCollected = result;
    }
    
    public boolean isCanShare(){
        return this.is_share == 1;
    }

    /**
     * A holder for a separate collect-status payload; its flag is independent of the album's own
     * isCollected field.
     */
    public static class IsCollected implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int is_collect;

        public boolean isCollected() {
            return is_collect == 1;
        }
    }

    public FZCoupon coupon;

}
