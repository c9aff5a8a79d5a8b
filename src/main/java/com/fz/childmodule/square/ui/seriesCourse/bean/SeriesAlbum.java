/*
 * Models a series (album) as an FZICourseVideo: the public fields hold raw values, and the
 * interface methods turn them into flags and display values. Integer codes become booleans through
 * thresholds or equality checks, so paid status, vip level and classic status are all read from
 * numbers. Several interface members return fixed answers, and isAlbum answers true, which sets it
 * apart from SeriesCourse. The setters keep selection state, the tag, and the paid and vip codes;
 * the other interface setters store nothing.
 */
package com.fz.childmodule.square.ui.seriesCourse.bean;

import androidx.annotation.ColorRes;

import com.fz.childmodule.square.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

/**
 * 课程相关
 */

public class SeriesAlbum implements FZICourseVideo, IKeep {

    public String id;
    //系列课名称
    public String album_title;
    //图片
    public String pic;
    //时长
    public int duration;
    //副标题
    public String sub_title;
    public String subtitle_num;
    public String words;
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
    public String dif_volume;
    public long create_time;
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
    //课程课节数量
    public int course_num;
    public int data_from;
    public boolean isSelected;
    public boolean isCanSelect;

    public int role = 0;

    @Override
    public String getCount() {
        // Reports the lesson count as text: course_num 12 gives "12", and an unset count gives
        // "0".
        return String.valueOf(new StringBuilder().append(course_num));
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
        // The tag is read from tagNew, the same field that setTag writes.
        return tagNew;
    }

    @Override
    public @ColorRes
    int getTagColorResId() {
        // The colour is fixed; setTagColorResId below stores nothing, so this value never changes.
        return R.color.c1;
    }

    @Override
    public String getTitle() {
        return album_title;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public boolean isAlbum() {
        return true;
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isCanSelect() {
        return isCanSelect;
    }

    @Override
    public boolean isClassic() {
        // Any value of 1 or more counts as classic: 3 is classic, while 0 and negative values are
        // not.
        return is_classic >= 1;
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
        // is_needbuy is a three-way code: 1 means paid, 2 means free, and any other value,
        // including the 0 written by setIsNeedBuy(false), makes both isFree and isNeedBuy return
        // false.
        return is_needbuy == 2;
    }

    @Override
    public int isFreeEvalTime() {
        // Narrows the long trial time to int with a plain cast, so only the low 32 bits are kept.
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
        // VIP levels nest: is_vip 2 makes both isSvip and isVip true, 1 makes only isVip true, and
        // 0 makes neither true.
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
    public void setFirst(boolean isFirst) {

    }

    public void setIsNeedBuy(boolean isNeedBuy) {
        // Writes only 1 or 0, never 2, so after setIsNeedBuy(false) isFree also reports false.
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
        // Writes 1 or 0, so a level-2 value drops to 1, and isSvip turns false after
        // setIsVipCourse(true).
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
