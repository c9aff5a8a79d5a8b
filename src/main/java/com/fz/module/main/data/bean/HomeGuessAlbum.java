/*
 * Describes one album in the guess-you-like list and implements FZICourseVideo so it can be passed
 * where course videos are expected. Only the time-limited-free window, VIP level and purchase
 * flags are computed from fields; the remaining interface methods return fixed values (null, 0,
 * false, or true for isAlbum), and the overriding setters do nothing. It also extends
 * OnItemExposeListener.BaseExposeItem and carries its own update-visible flag.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * Description 热门课程猜你喜欢
 */
@Keep
public class HomeGuessAlbum extends OnItemExposeListener.BaseExposeItem implements FZICourseVideo, Serializable {

    public String id;
    public String album_price;
    public String album_title;
    public String course_num;
    public String create_time;
    public String description;
    public String dif_level;
    public String dif_volume;
    public String pic;
    public String sub_title;
    public String is_vip;
    public String is_teacher_free;
    public String is_classic;

    public String publish_id;
    public String assign_times;
    public String status;
    public String views;
    public String class_id;
    public String is_needbuy;
    public String tag;
    public String limited_free_start_time;
    public String limited_free_end_time;

    /**
     * Public field with a getter and setter below; both paths read and write the same flag.
     */
    public boolean isUpdateVisible;


    public boolean isUpdateVisible() {
        return isUpdateVisible;
    }

    public void setUpdateVisible(boolean updateVisible) {
        isUpdateVisible = updateVisible;
    }

    @Override
    public boolean isTimeLimitFree() {
        try {
            // Both bounds must be non-empty; otherwise the method falls through to the final
            // return false.
            if (!FZUtils.isEmptyString(limited_free_start_time) && !FZUtils.isEmptyString(limited_free_end_time)) {
                Date now = new Date();
                // Bounds are seconds and are multiplied by 1000 to compare with milliseconds:
                // start "100" and end "200" become 100000 and 200000, so a current time of 150000
                // counts as free, while exactly 100000 or 200000 does not.
                return Long.parseLong(limited_free_start_time) * 1000 < now.getTime()
                        && Long.parseLong(limited_free_end_time) * 1000 > now.getTime();
            }
        } catch (Exception e) {
            // A non-numeric bound makes parseLong throw, and the album is then treated as not
            // free.
            return false;
        }
        return false;
    }

    @Override
    public boolean isVip() {
        // is_vip "1" means VIP while "2" means SVIP (see isSvip); null or any other value is
        // neither.
        return "1".equals(is_vip);
    }

    @Override
    public boolean isSvip() {
        return "2".equals(is_vip);
    }

    /**
     * 是否需要购买
     */
    @Override
    public boolean isNeedBuy() {
        // is_needbuy "1" means the album must be bought, while "2" marks it free in isFree; other
        // values give false from both.
        return "1".equals(is_needbuy);
    }

    /**
     * 是否免费
     */
    @Override
    public boolean isFree() {
        return "2".equals(is_needbuy);
    }
    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTagColorResId(int tagColorResId) {

    }

    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getCover() {
        return null;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public boolean isAlbum() {
        // Always true, so every instance reports itself as an album to interface users.
        return true;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public String getStrategyId() {
        return null;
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
    public boolean isStrategy() {
        return false;
    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }
}
