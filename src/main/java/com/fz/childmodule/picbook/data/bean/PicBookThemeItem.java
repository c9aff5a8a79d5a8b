/*
 * A picture-book theme record that keeps every flag in string form, as in the sample data, and
 * reads each flag through a small boolean helper. Each helper compares a literal such as "1"
 * against the field, so a null or unexpected value reads as false. isLimitedFree is the only
 * helper that parses data: it turns two second-based timestamps into a time window.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.childmodule.picbook.data.impl.ICourseStatus;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;

import java.util.Date;

public class PicBookThemeItem implements ICourseStatus, IKeep {
    /**
     * description : 测试测试测试测试
     * difficulty_id : 20
     * id : 8
     * is_needbuy : 1
     * is_vip : 1
     * limited_free_end_time : 1556506800
     * limited_free_start_time : 1556409600
     * pic : /image2/beijing/0000012.jpg
     * title : 哈哈哈哈哈
     */

    public String description;
    public String difficulty_id;
    public String id;
    public String is_needbuy;
    public String is_vip;
    public String limited_free_end_time;
    public String limited_free_start_time;
    public String pic;
    public String title;
    public String is_listened;
    public String is_read;
    public String explain_switch;

    public String difficultyTitle;

    @Override
    public boolean isVipBook() {
        return "1".equals(is_vip);
    }

    /**
     * 起止时间为秒级时间戳，当前时间位于其间时限时免费
     */
    @Override
    public boolean isLimitedFree() {
        // If either bound is missing there is no window, so the book is not limited free.
        if (FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time)) {
            return false;
        }
        Date date = new Date();
        // Seconds times 1000 give milliseconds, which are compared with Date.getTime(), and both
        // ends of the window are exclusive. With the sample start 1556409600, the bound becomes
        // 1556409600000. A non-numeric value makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(limited_free_end_time) * 1000 > date.getTime();
    }

    @Override
    public boolean isNeedBuy() {
        return "1".equals(is_needbuy);
    }

    public boolean isListenTest(){
        // A listen test is is_needbuy "2" while isNeedBuy checks "1", so the two are never both
        // true.
        return "2".equals(is_needbuy);
    }

    public boolean isExplain() {
        return "1".equals(explain_switch);
    }

    public boolean isLearned(){
        return "1".equals(is_listened) || "1".equals(is_read);
    }

    public boolean isRead(){
        return "1".equals(is_read);
    }

    public boolean isListened(){
        return "1".equals(is_listened);
    }
}
