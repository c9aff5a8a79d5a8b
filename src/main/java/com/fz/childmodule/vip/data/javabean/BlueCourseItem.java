/*
 * Adapts one course record into the ISimpleCourse interface. A few getters derive values from the
 * raw fields: a title with album fallback, formatted view count and duration, the explain flag, a
 * limited-free time window, and vip and purchase tags. Most other getters return fixed defaults
 * (null, 0, false or an empty string), and the setters do nothing, so setFirst, setTracked,
 * setVisible and similar calls never change later reads. isBlue is fixed at true, so getTag always
 * returns the ultra-HD label.
 */
package com.fz.childmodule.vip.data.javabean;

import android.text.TextUtils;

import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.utils.VipUtils;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;

import java.util.Date;

public class BlueCourseItem implements IKeep,ISimpleCourse {

    public String id;
    public String title;
    public String type;
    public String pic;
    public int views;
    public String duration;
    public String album_title;
    public String sub_title;
    public String is_explain;
    public String limited_free_start_time;
    public String limited_free_end_time;
    public int is_vip;
    public int is_needbuy;

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public String getTitle() {
        // Falls back to album_title when title is null or empty.
        return !TextUtils.isEmpty(title) ? title : album_title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public boolean showSubTitle() {
        return false;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public String getShowText() {
        // views is an int count that FZUtils.formatCount turns into display text.
        return FZUtils.formatCount(views);
    }

    @Override
    public String getCoverUrl() {
        return pic;
    }

    @Override
    public String getVideoDuration() {
        // duration arrives as a numeric string. parseInt throws on null, empty or non-numeric text
        // such as "12.5", and any exception, including one from formatting, is caught, so the item
        // shows no duration instead of failing.
        try {
            return VipUtils.formatDuration(Integer.parseInt(duration));
        } catch (Exception e) {
           return null;
        }
    }

    @Override
    public boolean mIsExplain() {
        // Only the exact string "1" counts; "0", "true" or null give false.
        return !TextUtils.isEmpty(is_explain) && is_explain.equals("1");
    }

    @Override
    public boolean isTimeLimitFree() {
        try {
            if (!FZUtils.isEmptyString(limited_free_start_time) && !FZUtils.isEmptyString(limited_free_end_time)) {
                Date mDate = new Date();
                // Start and end are seconds, scaled by 1000 to compare with Date milliseconds, and
                // both bounds are exclusive. For example, start 100 and end 200 make the item free
                // only after 100000 ms and before 200000 ms. A blank or unparsable bound gives
                // false.
                return Long.parseLong(limited_free_start_time) * 1000L < mDate.getTime() && Long.parseLong(limited_free_end_time) * 1000L > mDate.getTime();
            } else {
                return false;
            }
        } catch (Exception e){
            return false;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isBlue(){
        return true;
    }

    @Override
    public int getAlbumTag() {
        // is_needbuy takes priority: is_needbuy 1 with is_vip 1 returns 2, not 1. is_vip 2, which
        // isSvip reports, yields 0 here.
        if(is_needbuy == 1) {
            return 2;
        }

        if(is_vip == 1) {
            return 1;
        }

        return 0;
    }

    @Override
    public boolean isVip() {
        return is_vip == 1;
    }

    @Override
    public boolean isSvip() {
        return is_vip == 2;
    }

    @Override
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    @Override
    public boolean needBuy() {
        // Fixed false whatever is_needbuy holds; isNeedBuy and isFree read that field instead.
        return false;
    }

    @Override
    public boolean isFree() {
        // is_needbuy encodes several states: 1 is reported as need-buy, 2 as free, and any other
        // value as neither.
        return is_needbuy == 2;
    }

    @Override
    public String getTag() {
        return isBlue() ? "超清" : null;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public String getPrice() {
        return "";
    }

    @Override
    public String getVipPrice() {
        return "";
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public void setFirst(boolean isFirst) {

    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public void setTracked(boolean isTracked) {

    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public int getCourseType() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getCourseNumText() {
        return null;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setVisible(boolean isVisible) {

    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public void setIsCanSelect(boolean isCanSelect) {
    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTagColorResId(int color) {

    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public boolean isCooperation() {
        return false;
    }
    @Override
    public int getDateFrom() {
        return 0;
    }
    @Override
    public String getCover() {
        return null;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public boolean needSVip() {
        return false;
    }

    @Override
    public boolean needVip() {
        return false;
    }
}
