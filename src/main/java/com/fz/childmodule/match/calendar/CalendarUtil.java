package com.fz.childmodule.match.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers of the check-in calendar (months are 1-based).
 */
public class CalendarUtil {

    /** {year, month (1-12), day} of the date. */
    public static int[] getYearMonthDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The day cells of a month page: whole weeks from Sunday, with the days of the neighbouring
     * months that fill the first and the last week.
     */
    public static List<CalendarBean> getMonthOfDayList(int year, int month) {
        List<CalendarBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -leading);
        int total = leading + daysInMonth;
        int cells = (total + 6) / 7 * 7;
        int[] today = getYearMonthDay(new Date());
        for (int i = 0; i < cells; i++) {
            CalendarBean bean = new CalendarBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
            bean.week = calendar.get(Calendar.DAY_OF_WEEK);
            bean.monthFlag = i < leading ? -1 : (i < total ? 0 : 1);
            if (bean.year == today[0] && bean.month == today[1] && bean.day == today[2]) {
                bean.chinaText = "今天";
            }
            list.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
