/*
 * Wraps one draft entry, holding either course type alongside selection flags and a creation time
 * in milliseconds; getDayOfYear turns that time into a day of the year.
 */
package com.fz.childmodule.mine.data.javabean;

import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.childmodule.mine.service.InsDraftBoxCourse;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class FZDraftBoxCourse implements Serializable, IKeep {
    public DraftBoxCourse draftBoxCourse;
    public InsDraftBoxCourse insDraftBoxCourse;
    public String ins_course_id;

    public boolean isSelected;
    public boolean isCanSelect;//是否可选择
    public boolean isNeedShowData;//是否需要显示日期
    public String punch_id;
    public long time;
    public String classTaskId;

    public long getCreateTimeMills() {
        return time;
    }

    public int getDayOfYear() {
        // Uses the default time zone and locale and drops the year, so the first day of January
        // gives 1 in any year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(getCreateTimeMills()));
        return calendar.get(Calendar.DAY_OF_YEAR);
    }
}
