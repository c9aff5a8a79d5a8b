package com.fz.childmodule.match.calendar;

/**
 * One day cell of a month page. monthFlag: 0 a day of the page's month, -1 of the month before,
 * 1 of the month after (filling the first and last week). chinaText is the day's Chinese label.
 */
public class CalendarBean {
    public int year;
    public int month;
    public int day;
    public int week;
    public int monthFlag;
    public String chinaText = "";

    public CalendarBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
