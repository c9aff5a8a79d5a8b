/*
 * Shared base for course items. It stores server values as public ints and strings and turns them
 * into the boolean and getter answers that FZICourseVideo asks for. The flag checks differ in
 * form: some test == 1, some test >= 1, and is_blue is a string compared with "1". Selection
 * state, tag text and tag colour are plain fields behind setters. Several methods return fixed
 * defaults (null, false or -1) that hold unless a subclass overrides them.
 */
package com.fz.lib.childbase.data.javabean;

import android.text.TextUtils;

import androidx.annotation.ColorRes;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

public abstract class FZBaseCourseVideo extends OnItemExposeListener.BaseExposeItem implements FZICourseVideo, IKeep {

    public int data_from; //数据来源
    public int duration;
    public String exp_id; //实验id
    public String request_id; // 搜索需要的实验id
    public String retrieve_id; // 搜索需要的实验id
    public String strategy_id; // 跟学策略id
    public String is_blue; //此课程是否为蓝牌课程
    public String tagNew; //单独设置tag
    /**
     * {@link #getTagColorResId()}
     */
    public int colorResId = R.color.lib_childbase_c1;
    public int is_strate; //此课程是否支持跟学策略
    public int second_learn; // 二刷课
    public boolean isSelected;
    public boolean isCanSelect;
    public int is_vip;
    public int is_needbuy; //1收费 2免费
    public int is_classic; //是否为经典课
    public int role = 0;

    public int getDateFrom() {
        return data_from;
    }

    public int getDuration() {
        return duration;
    }

    public String getExpId() {
        return exp_id;
    }

    @Override
    public String getRequestId() {
        return request_id;
    }

    @Override
    public String getRetrieveId() {
        return retrieve_id;
    }

    @Override
    public boolean isSecondStudy() {
        return second_learn == 1;
    }

    public boolean isStrategy() {
        return is_strate == 1;
    }

    /**
     * True only for the exact string "1". Null, empty or any other text gives false.
     */
    public boolean isBlue() {
        return !TextUtils.isEmpty(is_blue) && is_blue.equals("1");
    }

    /**
     * Any positive is_vip counts, so 2 also gives true, while isNeedBuy needs exactly 1.
     */
    @Override
    public boolean isVip() {
        return is_vip >= 1;
    }

    @Override
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    /**
     * Only 2 means free. setIsNeedBuy(false) writes 0, which makes both isNeedBuy and isFree
     * false.
     */
    @Override
    public boolean isFree() {
        return is_needbuy == 2;
    }

    @Override
    public boolean isClassic() {
        return is_classic >= 1;
    }

    /**
     * Writes 1 or 0, so isVip afterwards mirrors the argument.
     */
    public void setIsVipCourse(boolean isVip) {
        this.is_vip = isVip ? 1 : 0;
    }

    /**
     * Writes 1 or 0, never 2, so this setter cannot make isFree true.
     */
    public void setIsNeedBuy(boolean isNeedBuy) {
        this.is_needbuy = isNeedBuy ? 1 : 0;
    }

    /**
     * Only role 4 counts, so the default of 0 gives false.
     */
    @Override
    public boolean isCooperation() {
        return role == 4;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public String getStrategyId() {
        return strategy_id;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean isCanSelect() {
        return isCanSelect;
    }

    @Override
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
    }

    @Override
    public String getTag() {
        return tagNew;
    }

    @Override
    public void setTag(String tag) {
        this.tagNew = tag;
    }

    /**
     * tag 背景颜色
     */
    @Override
    public int getTagColorResId() {
        return colorResId;
    }

    @Override
    public void setTagColorResId(@ColorRes int resId) {
        this.colorResId = resId;
    }

    /**
     * Fixed answers: no uid, not an album, and -1 for icon type and middle image. These hold for
     * every subclass that does not override them.
     */
    @Override
    public String getUid() {
        return null;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }


    @Override
    public int getIconType() {
        return -1;
    }

    @Override
    public int getMiddleImg() {
        return -1;
    }
}
