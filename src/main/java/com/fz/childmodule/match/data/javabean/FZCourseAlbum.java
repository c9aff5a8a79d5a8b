/*
 * Extends the home album card with price, purchase, learning, sharing and collection state for a
 * course album. Integer flags become booleans by testing for exactly 1. setIsLearning writes the
 * flag back as 1 or 0, so isLearning then reads the new value.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZCourseAlbum extends FZHomeWrapperAlbum implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public float album_price;
    public float album_vip_price;
    public String category;

    public String description;
    public int is_learn;
    public int strate_view;
    public String nature;
    public int is_myalbum;
    public int album_buy_days;
    public FZCoupon coupon;
    public float strate_vip_price;
    public String strate_nickname;
    public int strate_isbuy;
    public int album_isbuy;
    public int if_strate_buy;
    public int is_sens_display;
    public int is_share;
    public int dif_level;
    public int status;
    public int course_num;

    public boolean isDisplay() {
        return is_sens_display == 1;
    }

    public boolean isMyAlbum() {
        return is_myalbum == 1;
    }

    public boolean isBuyStrategy() {
        return strate_isbuy == 1;
    }

    public boolean isLearning() {
        return is_learn == 1;
    }

    public boolean isCanShare() {
        return is_share == 1;
    }

    /**
     * Converts album_buy_days into whole months. A negative value is passed through unchanged, 0
     * to 29 days give 1, and longer spans are divided by 30 with the remainder dropped, so 45
     * gives 1 and 60 gives 2.
     */
    public int getMonthValidity(){
        if (album_buy_days < 0){
            return album_buy_days;
        }else if (album_buy_days < 30){
            //compat
            return 1;
        }else {
            return album_buy_days/30;
        }
    }

    public boolean albumIsBuy() {
        return album_isbuy == 1;
    }

    public boolean isTextbook(){
        PatchProxyResult __proxy_result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8360, new Class[0], Boolean.TYPE);
        // Unless a Robust patch answers, the result is the inherited isClassic().
        return __proxy_result.isSupported ? ((Boolean) __proxy_result.result).booleanValue() : isClassic();
    }

    public void setIsLearning(boolean isLearning) {
        is_learn = isLearning ? 1 : 0;
    }

    public int getLearnCount() {
        return strate_view;
    }

    /**
     * This field backs isCollected() and setIsCollected(). The separate mIsCollected and
     * mCollectId fields below are not touched by these methods.
     */
    public boolean isCollected;

    public boolean isCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean collected) {
        isCollected = collected;
    }

    public static final int STATUS_UPDATING = -2;

    /**
     * Wraps a single is_collect flag, where only 1 reads as collected.
     */
    public static class IsCollected implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int is_collect;
        public boolean isCollected() {
            return is_collect == 1;
        }

    }
    public boolean mIsCollected;
    public int mCollectId;
}
