/*
 * One book entry on the home list, implementing ICourseStatus from its own string fields. Flags
 * are true only for an exact "1", or for "2" in the listen-test case. The limited-free check
 * compares timestamps in seconds with the current clock.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.childmodule.picbook.data.impl.ICourseStatus;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;

import java.util.Date;

public class PicBookHomeItem implements ICourseStatus, IKeep {

    /**
     * is_read : 0
     * is_listened : 0
     * id : 1d94187a87dc94e4c97c346c712f7c3a
     * title : The Three Wishes(故事绘本)
     * description : - - -
     * difficultyTitle : EASY
     * difficulty_id : 1
     */
    public String is_vip;
    public String is_listened;
    public String id;
    public String title;
    public String pic;
    public String description;
    public String difficultyTitle;
    public String difficulty_id;
    public String is_read;
    public String limited_free_start_time;
    public String limited_free_end_time;

    public String explain_switch;

    /**
     * 是否收费
     */
    public String is_needbuy;

    @Override
    public boolean isVipBook() {
        return "1".equals(is_vip);
    }

    public boolean isExplain() {
        return "1".equals(explain_switch);
    }

    @Override
    public boolean isNeedBuy() {
        return "1".equals(is_needbuy);
    }

    /**
     * An is_needbuy of "2" is the same value that PicBookDetail treats as audition, while "1"
     * means a paid book.
     */
    public boolean isListenTest() {
        return "2".equals(is_needbuy);
    }

    /**
     * Free only strictly between start and end, both in Unix seconds scaled to milliseconds. For
     * example, with start 100 and end 200, a clock at 150000 ms passes because 100000 < 150000 <
     * 200000. A missing bound returns false.
     */
    @Override
    public boolean isLimitedFree() {
        if (!FZUtils.isEmptyString(limited_free_start_time) && !FZUtils.isEmptyString(limited_free_end_time)) {
            Date date = new Date();
            return Long.parseLong(limited_free_start_time) * 1000 < date.getTime()
                    && Long.parseLong(limited_free_end_time) * 1000 > date.getTime();
        }
        return false;
    }

    public boolean isListened() {
        return "1".equals(is_listened);
    }

    public boolean isRead() {
        return "1".equals(is_read);
    }

    /**
     * A book counts as learned if it was either listened to or read. PicBookHomeCategory uses this
     * to split its read and unread lists.
     */
    public boolean isLearned() {
        return "1".equals(is_listened) || "1".equals(is_read);
    }
}
