/*
 * Abstract base for course list items. It maps raw server fields onto the FZICourseVideo accessors
 * and gets item exposure support from its superclass. The getters turn integer and string flags
 * into booleans. Client-side selection and tag state sits in plain mutable fields, and several
 * methods return fixed defaults that subclasses can override.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import android.text.TextUtils;

import androidx.annotation.ColorRes;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

public abstract class FZBaseCourseVideo extends OnItemExposeListener.BaseExposeItem
        implements FZICourseVideo, IKeep {

    /**
     * Tracking ids, returned unchanged by getRequestId, getStrategyId, getRetrieveId and getExpId.
     */
    public String request_id, strategy_id, retrieve_id, exp_id;
    /**
     * isVip is true for any value of 1 or more, so 2 still counts as VIP.
     */
    public int is_vip;//是否是vip课程
    /**
     * isNeedBuy needs exactly 1 and isFree needs exactly 2; setIsNeedBuy writes only 1 or 0, so
     * setIsNeedBuy(false) leaves isFree false.
     */
    public int is_needbuy;//是否需要购买 1需要购买
    public int is_explain;//是否有讲解视频
    /**
     * Kept as a string; isBlue is true only for "1", and null or empty gives false.
     */
    public String is_blue;//是否蓝钻课程

    public int data_from;//1 union 专辑ui  2 分类详情 3 read_song_one分类 4 最近听过
    public int duration;
    /**
     * Returned as-is by isFreeEvalTime, which yields this long rather than a boolean.
     */
    public long free_eval_time;//试评倒计时
    public int is_classic;//是否名家课程
    public int is_strate;//是否打开攻略浮层
    public int second_learn;//1:二刷课程

    public boolean isHold;

    public String show_info; //显示信息

    public boolean isSelected;
    public boolean isCanSelect;//是否可被选中

    /**
     * isCooperation is true only for role 4.
     */
    public int role;//本人所扮演的角色 1跟读、3配音、4群演

    //付费推荐标记
    public String tagNew;
    /**
     * Stays R.color.c1 until setTagColorResId changes it.
     */
    public int colorResId = R.color.c1;

    //时间限免，专辑处使用
    public long limited_free_start_time;//限免活动开始时间
    /**
     * Both bounds are compared with System.currentTimeMillis, so they are read as epoch
     * milliseconds; left at 0, isTimeLimitFree is false.
     */
    public long limited_free_end_time;//限免活动结束时间

    @Override public boolean isHold() {
        return isHold;
    }

    @Override
    public int getDateFrom() {
        return data_from;
    }

    @Override
    public int getDuration() {
        return duration;
    }


    /**
     * Returns false here; like isFromAlbum, isAudio, isAlbum and isGuessLove, this is a fixed
     * default that a subclass can override.
     */
    @Override
    public boolean isAD() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return is_strate == 1;
    }

    @Override
    public long isFreeEvalTime() {
        return free_eval_time;
    }

    @Override
    public boolean isVip() {
        return is_vip >= 1;
    }

    public void setIsVipCourse(boolean value) {
        is_vip = value ? 1 : 0;
    }

    @Override public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    public void setIsNeedBuy(boolean value) {
        is_needbuy = value ? 1 : 0;
    }

    @Override public boolean isCanSelect() {
        return isCanSelect;
    }

    @Override public void setIsCanSelect(boolean value) {
        isCanSelect = value;
    }

    @Override public String getExpId() {
        return exp_id;
    }

    @Override public String getRequestId() {
        return request_id;
    }

    @Override public String getStrategyId() {
        return strategy_id;
    }

    @Override public String getRetrieveId() {
        return retrieve_id;
    }

    @Override public String getTag() {
        return tagNew;
    }

    @Override    @ColorRes
    public int getTagColorResId() {
        return colorResId;
    }

    /**
     * Fixed -1 here, as is getMiddleImg; getUid returns null by default.
     */
    @Override public int getIconType() {
        return -1;
    }

    @Override public boolean isHaveExplain() {
        return is_explain == 1;
    }

    @Override
    public boolean isSecondStudy() {
        return second_learn == 1;
    }

    @Override
    public boolean isCooperation() {
        return role == 4;
    }

    @Override
    public boolean isClassic() {
        return is_classic >= 1;
    }

    @Override public boolean isBlue() {
        return !TextUtils.isEmpty(is_blue) && is_blue.equals("1");
    }

    @Override public boolean isFree() {
        return is_needbuy == 2;
    }

    public boolean isFromAlbum() {
        return false;
    }

    //当前时间是否处于限免时间段内
    @Override
    public boolean isTimeLimitFree() {
        // Both bounds are exclusive: with start 1000 and end 2000, now = 2000 gives false, and now
        // = 1500 gives true.
        long now = System.currentTimeMillis();
        return now > limited_free_start_time && now < limited_free_end_time;
    }

    @Override
    public void setTag(String tagValue) {
        tagNew = tagValue;
    }

    @Override public void setTagColorResId(@ColorRes int colorId) {
        colorResId = colorId;
    }

    @Override public boolean isSelected() {
        return isSelected;
    }

    @Override public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    @Override public String getUid() {
        return null;
    }

    @Override public int getMiddleImg() {
        return -1;
    }

    @Override public boolean isAudio() {
        return false;
    }

    @Override public boolean isAlbum() {
        return false;
    }

    @Override public boolean isGuessLove() {
        return false;
    }
}
