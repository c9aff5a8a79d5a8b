/*
 * Supplies current-time values and formatted time strings, and keeps a static offset between the
 * local and server clocks. updateTimeError must be called with a server timestamp before
 * getServerTime and getMsgTimeSpan give server-based values; until then the offset is 0 and both
 * use the local clock.
 */
package com.cytato.liveclass.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    public static long timeErrorWithServer = 0;    //本地时间与服务器时间的差值，取服务端时间=本地时间+这个差值
    public static long getUTCMilliSeconds(){
        return new Date().getTime();
    }
    /**
     * Returns the same epoch-millisecond value as getUTCMilliSeconds; Calendar.getTimeInMillis
     * does not depend on the calendar's time zone.
     */
    public static long getMilliSecondsWithTimeZone() {
        //android的时间戳
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    /**
     * Subtracts the default zone's raw offset, without daylight saving; e.g. with a +8 h raw
     * offset the result is 28,800,000 ms below the epoch time.
     */
    public static long getUTCMilliSeconds1() {
        Calendar calendar = Calendar.getInstance();
        //返回时间是从1970年到当前时间的毫秒数 calendar.getTimeInMillis()
        long now = calendar.getTimeInMillis();
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        //获得时区 offset 值
        int offset = zone.getRawOffset();
        return  now - offset;
    }
    //Get current timestamp
    public static String getCurTimeStr() {
        // Formats now in the default time zone using pattern yyyy-MM-dd HH:mm:ss.SSS, so the time
        // part looks like 14:05:09.042.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        return sdf.format(date);
    }
    /**
     * Both inputs use the pattern yyyy-MM-dd HH:mm:ss, and the result looks like "( 3月 5日
     * 09:00-10:30)", because %2d pads a one-digit month or day with a space. Only the start's date
     * is shown, and a failed parse of either input yields "".
     */
    public static String getClassTimeSpaceStr(String startTime,String endTime) {
        String timeSpaceStr = "";
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date startDate = sdf.parse(startTime);
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(startDate);
            // Calendar.MONTH is zero-based, hence month+1.
            int  month = calendar.get(Calendar.MONTH);
            int day=calendar.get(Calendar.DAY_OF_MONTH);
            String monthDay = String.format(Locale.CHINA, "%2d月%2d日", month+1, day);
            calendar.get(Calendar.HOUR_OF_DAY);

            SimpleDateFormat hhmmsdf=new SimpleDateFormat("HH:mm",Locale.CHINA);
            String startTimeStr = hhmmsdf.format(startDate);

            Date endDate = sdf.parse(endTime);
            String endTimeStr = hhmmsdf.format(endDate);

            timeSpaceStr = "(" + monthDay + " " + startTimeStr + "-" + endTimeStr + ")";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeSpaceStr;
    }
    //Update time error value with server
    public static void updateTimeError(String serverTime){
        // E.g. a server time of 1,000,500 and a local time of 1,000,000 give an offset of 500. A
        // non-numeric string throws NumberFormatException and leaves the offset unchanged.
        timeErrorWithServer = Long.valueOf(serverTime) - getUTCMilliSeconds();
    }
    public static long getMsgTimeSpan(String msgTime) {
        // Age of a message in server time; e.g. with server time now at 2,000,000 and msgTime
        // 1,999,000, the span is 1,000 ms.
        return getUTCMilliSeconds() + timeErrorWithServer - Long.valueOf(msgTime);
    }
    public static long getServerTime(){
        return getUTCMilliSeconds() + timeErrorWithServer;
    }
}
