/*
 * Maps a course record, read into public fields, onto the ISimpleCourse card contract. The
 * field-driven getters turn raw server codes and strings into badge, free, VIP and time-limit
 * answers, and they swallow parse errors. All other interface members return fixed defaults, and
 * the setters store nothing, so values set through them are never read back.
 */
package com.fz.childmodule.vip.data.javabean;

import android.text.TextUtils;

import com.fz.childmodule.vip.data.javaenum.AlbumTag;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.utils.VipUtils;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;

import java.util.Date;

public class VipSimpleCourse implements ISimpleCourse, IKeep {
    public String id;
    public String title;
    public String pic;
    public String sub_title;
    /**
     * 1 means a purchase is required and 2 means free. Any other value is neither, per isNeedBuy
     * and isFree.
     */
    public int is_needbuy;
    /**
     * 1 marks VIP and 2 marks SVIP content, per isVip and isSvip.
     */
    public int is_vip;
    /**
     * Length in whole seconds, kept as a string; see getVideoDuration.
     */
    public String duration;
    public int views;
    public String type;
    public String is_explain;
    public String album_title;
    public String course_num;
    /**
     * Both bounds are Unix seconds stored as strings, converted to milliseconds in
     * isTimeLimitFree.
     */
    public String limited_free_start_time;
    public String limited_free_end_time;

    @Override
    public int getAlbumTag() {
        // Purchase is checked before VIP, so a course with is_needbuy 1 and is_vip 1 gets PAY. An
        // SVIP-only course (is_vip 2, is_needbuy not 1) falls through to UNKNOW.
        if (is_needbuy == 1) {
            return AlbumTag.PAY;
        }
        if (is_vip == 1) {
            return AlbumTag.VIP;
        }
        return AlbumTag.UNKNOW;
    }

    @Override
    public String getCourseNumText() {
        return course_num;
    }

    @Override
    public String getCoverUrl() {
        return pic;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getShowText() {
        return FZUtils.formatCount(views);
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getTitle() {
        // Falls back to album_title when title is null or empty; the result is still null if both
        // are.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        return album_title;
    }

    @Override
    public String getVideoDuration() {
        try {
            // A null, blank or non-integer string such as "12.5" throws NumberFormatException,
            // which is swallowed, so the method returns null.
            int second = Integer.parseInt(duration);
            return VipUtils.formatDuration(second);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean isFree() {
        return is_needbuy == 2;
    }

    @Override
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    @Override
    public boolean isSvip() {
        return is_vip == 2;
    }

    @Override
    public boolean isTimeLimitFree() {
        try {
            if (FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time)) return false;
            // A single Date is taken, so both bounds are compared against the same instant.
            Date date = new Date();
            // Both bounds are exclusive: with start "100" and end "200" the window runs from
            // 100000 to 200000 ms, and exactly 100000 gives false. An unparsable value throws and
            // ends in false.
            return Long.parseLong(limited_free_start_time) * 1000L < date.getTime() && Long.parseLong(limited_free_end_time) * 1000L > date.getTime();
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean isVip() {
        return is_vip == 1;
    }

    @Override
    public boolean mIsExplain() {
        // Only the exact string "1" counts; "true" or " 1" do not.
        return !TextUtils.isEmpty(is_explain) && is_explain.equals("1");
    }

    @Override
    public String getCount() {
        return null;
    }

    @Override
    public int getCourseType() {
        // 3 is the CourseType.ALBUM value.
        return 3;
    }

    @Override
    public String getCover() {
        return null;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public String getPrice() {
        // Returns an empty string rather than null, as getVipPrice also does.
        return "";
    }

    @Override
    public String getRequestId() {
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
    public String getTag() {
        return null;
    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getVipPrice() {
        return "";
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean needBuy() {
        // Always false, whatever is_needbuy holds; the field-driven checks are isNeedBuy, isVip
        // and isSvip.
        return false;
    }

    @Override
    public boolean needSVip() {
        return false;
    }

    @Override
    public boolean needVip() {
        return false;
    }

    @Override
    public void setFirst(boolean first) {}

    @Override
    public void setIsCanSelect(boolean canSelect) {}

    @Override
    public void setIsSelected(boolean selected) {}

    @Override
    public void setTag(String tag) {}

    @Override
    public void setTagColorResId(int resId) {}

    @Override
    public void setTracked(boolean tracked) {}

    @Override
    public void setVisible(boolean visible) {}

    @Override
    public boolean showSubTitle() {
        return false;
    }
}
