/*
 * Models a single course as an FZICourseVideo, turning raw public fields into the interface's
 * flags and display values much as SeriesAlbum does, but with isAlbum answering false. Numeric
 * codes become booleans through thresholds or equality, the blue flag is read from a string, and
 * several members return fixed answers. The setters keep selection state, the tag, and the paid
 * and vip codes; the other interface setters store nothing, and their getters answer false.
 */
package com.fz.childmodule.square.ui.seriesCourse.bean;

import android.text.TextUtils;

import androidx.annotation.ColorRes;

import com.fz.childmodule.square.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

public class SeriesCourse implements FZICourseVideo, IKeep {

    //课程ID
    public String id;
    //课程名称
    public String title;
    //图片
    public String pic;
    //时长
    public int duration;
    //课程描述
    public String sub_title;
    //播放量
    public String views;
    //精品，大于等于1是精品课
    public int is_classic;
    //导读 1有导读
    public int is_strate;
    public String show_info;
    //限时免费开始时间
    public long limited_free_start_time;
    //限时免费结束时间
    public long limited_free_end_time;
    public boolean isHold;
    public int is_explain;
    public String tagNew;
    // VIP类型1是VIP，0是非VIP
    public int is_vip;
    /**
     * create_time is a String here, whereas SeriesAlbum declares the same field as long.
     */
    public String create_time;
    // 1:蓝色标签
    public String is_blue;
    public String strategy_id;
    public String retrieve_id;
    public String request_id;
    public String exp_id;
    //是否需要购买/收费，1是收费，2是免费
    public int is_needbuy;
    //试听课时间
    public long free_eval_time;
    //有二次学习功能
    public int second_learn;
    public int data_from;
    public String shows;
    public boolean isSelected;
    public boolean isCanSelect;
    public int role = 0;

    @Override
    public String getCount() {
        // A course's count is its play-count string, not a lesson count as in SeriesAlbum; a null
        // views gives null.
        return views;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public int getDateFrom() {
        return data_from;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public String getExpId() {
        return exp_id;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public int getIconType() {
        return -1;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getMiddleImg() {
        return -1;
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
    public String getStrategyId() {
        return strategy_id;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getTag() {
        // Reads tagNew, which is the field setTag writes.
        return tagNew;
    }

    @Override
    public @ColorRes
    int getTagColorResId() {
        // The colour is fixed; setTagColorResId stores nothing.
        return R.color.c1;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    /**
     * The TextUtils.isEmpty check keeps equals from being called on a null is_blue, giving false
     * instead. Only the exact string "1" counts as blue, so "2" and " 1" do not.
     */
    @Override
    public boolean isBlue() {
        return !TextUtils.isEmpty(is_blue) && is_blue.equals("1");
    }

    @Override
    public boolean isCanSelect() {
        return isCanSelect;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    public boolean isFromAlbum() {
        return false;
    }

    @Override
    public boolean isFree() {
        // Three-way code: 1 is paid, 2 is free, and any other value, such as the 0 written by
        // setIsNeedBuy(false), makes both isFree and isNeedBuy false.
        return is_needbuy == 2;
    }

    @Override
    public int isFreeEvalTime() {
        // A plain cast narrows the long to int, keeping only the low 32 bits.
        return (int) free_eval_time;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    @Override
    public boolean isSecondStudy() {
        return second_learn == 1;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isStrategy() {
        return is_strate == 1;
    }

    @Override
    public boolean isSvip() {
        // Levels nest: 2 makes both isSvip and isVip true, 1 makes only isVip true.
        return is_vip >= 2;
    }

    @Override
    public boolean isTimeLimitFree() {
        return false;
    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public boolean isVip() {
        return is_vip >= 1;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isClassic() {
        // Any value of 1 or more counts as classic.
        return is_classic >= 1;
    }

    @Override
    public void setFirst(boolean isFirst) {

    }

    public void setIsNeedBuy(boolean isNeedBuy) {
        is_needbuy = isNeedBuy ? 1 : 0;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
    }

    public void setIsVipCourse(boolean isVipCourse) {
        // Writes 1 or 0, so a level-2 course drops to plain VIP and isSvip turns false.
        is_vip = isVipCourse ? 1 : 0;
    }

    @Override
    public void setTag(String tag) {
        this.tagNew = tag;
    }

    @Override
    public void setTagColorResId(@ColorRes int tagColorResId) {

    }

    @Override
    public void setTracked(boolean isTracked) {

    }

    @Override
    public void setVisible(boolean isVisible) {

    }
}
