/*
 * Converts between Date objects, date strings and numeric timestamps, producing mostly
 * Chinese-labelled display text. Shared static SimpleDateFormat instances back the fixed-pattern
 * parse and format helpers. The relative-date methods that take a string try the patterns in the
 * formats list in order, and hand the first successful parse to their Date overloads. parseDate
 * instead builds and caches a formatter per pattern. The long-based display methods first pass the
 * timestamp through toMillSec, then compare its calendar fields with the current time.
 */
package com.welvonor.publicutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {

	/**
	 * Unit labels appended after the numeric year, month and day in getTime and getTimeContent.
	 */
	private static final String YEAR = "年";
	private static final String MONTH = "月";
	private static final String DAY = "日";
	private static final String TODAY = "今天";
	private static final String YESTODAY = "昨天";
	/**yyyy-MM-dd 格式化器*/
	private static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd",
			Locale.CHINESE);
	/** yyyy-MM-dd HH:mm:ss 格式化器*/
	private static SimpleDateFormat sdf2 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
	/** am|pm HH:mm 格式化器*/
	private static SimpleDateFormat sdf3 = new SimpleDateFormat("aa HH:mm",
			Locale.CHINESE);
	/**
	 * Pattern yyyy-MM-dd HH:mm, used by parse4, format4 and the older-than-15-days branch of
	 * getRelativeDate.
	 */
	private static SimpleDateFormat sdf4 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm",Locale.CHINESE);
	/**
	 * Month, day and time with no year, used for dates that are not today in
	 * getRelativeDateFuture.
	 */
	private static SimpleDateFormat sdf5 = new SimpleDateFormat(
			"MM月dd日HH:mm",Locale.CHINESE);
	/**
	 * Hour and minute only, used after the today prefix in getRelativeDateFuture.
	 */
	private static SimpleDateFormat sdf6 = new SimpleDateFormat(
			"HH:mm",Locale.CHINESE);
	/**缓存*/
	private static Map<String, SimpleDateFormat> formatMap = new HashMap<String, SimpleDateFormat>();
	/**
	 * Order matters because SimpleDateFormat.parse(String) succeeds as soon as a prefix matches
	 * and ignores trailing text. For example, a yyyy-MM-dd HH:mm:ss string is accepted by sdf4,
	 * which drops the seconds. A date-only string fails sdf4, which needs the time, and falls
	 * through to sdf1. Placing sdf1 first would have silently discarded the time of every
	 * timestamped string.
	 */
	private static ArrayList<SimpleDateFormat> formats = new ArrayList<SimpleDateFormat>();//日期格式集合
	static {
		formats.add(sdf4);
		formats.add(sdf1);
		formats.add(sdf2);
		formats.add(sdf3);
	}

	/**
	 * 将 yyyy-MM-dd 格式时间解析为Date
	 * @param time 时间
	 * @return 格式化Date
	 */
	public static Date parse1(String time) {
		// Stays null when the text does not match, so callers must check for null instead of
		// catching an exception.
		Date date = null;
		try {
			date = sdf1.parse(time);
		} catch (ParseException e) {
		}
		return date;
	}

	/**
	 * 将 yyyy-MM-dd 格式化时间
	 * @param d 格式化时间
	 * @return 格式化时间
	 */
	public static String format1(Date d) {
		return sdf1.format(d);
	}

	/**
	 * 将 am|pm HH:mm 格式化时间
	 * @param d 格式化时间
	 * @return 格式化时间
	 */
	public static String format3(Date d) {
		return sdf3.format(d);
	}

	/**
	 * 将 yyyy-MM-dd HH:mm:ss 格式时间解析为Date
	 * 
	 * @param time
	 *            时间
	 * @return 格式化Date
	 */
	public static Date parse2(String time) {
		Date date = null;
		try {
			date = sdf2.parse(time);
		} catch (ParseException e) {
		}
		return date;
	}

	/**
	 * 将 yyyy-MM-dd HH:mm:ss 格式化时间
	 * 
	 * @param d
	 *            格式化时间
	 * @return 格式化时间
	 */
	public static String format2(Date d) {
		return sdf2.format(d);
	}
	/**
	 * 将 yyyy-MM-dd HH:mm 格式时间解析为Date
	 * 
	 * @param time
	 *            时间
	 * @return 格式化Date
	 */
	public static Date parse4(String time) {
		Date date = null;
		try {
			date = sdf4.parse(time);
		} catch (ParseException e) {
		}
		return date;
	}
	/**
	 * Produces MM月dd日HH:mm text with no year.
	 */
	public static String format5(Date d) {
		return sdf5.format(d);
	}
	
	/**
	 * 将 yyyy-MM-dd HH:mm 格式化时间
	 * 
	 * @param d
	 *            格式化时间
	 * @return 格式化时间
	 */
	public static String format4(Date d) {
		return sdf4.format(d);
	}
	

	/**
	 * 计算出day天之前的时间
	 * 
	 * @param d
	 *            时间
	 * @param day
	 *            天数
	 * @return 计算后的时间
	 */
	public static Date getDateBefore(Date d, int day) {
		// Writing an out-of-range day of month relies on the default lenient Calendar to roll
		// over. For example, the 3rd minus 5 days gives -2, which normalises into the previous
		// month. The time of day is kept.
		Calendar now = Calendar.getInstance();
		now.setTime(d);
		now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
		return now.getTime();
	}

	/**
	 * 计算出day天之后的时间
	 * 
	 * @param d
	 *            时间
	 * @param day
	 *            天数
	 * @return 计算后的时间
	 */
	public static Date getDateAfter(Date d, int day) {
		Calendar now = Calendar.getInstance();
		now.setTime(d);
		now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
		return now.getTime();
	}
	
	/**
	 * 比较当前时间与指定时间在相差多少月
	 * @param datestr 指定的时间（yyyy-MM-dd HH:mm）
	 * @return int 相差的月
	 */
	public static int getMonthDifference(String datestr)
	{
		// parse4 returns null for text not in yyyy-MM-dd HH:mm form.
		return getMonthDifference(new Date(),parse4(datestr));
	}
	
	/**
	 * 比较两个时间相差多少月
	 * @param date1 时间1
	 * @param date2 时间2
	 * @return int 相差的月
	 */
	public static int getMonthDifference(Date date1,Date date2)
	{
		int iMonth=0,flag=0;
		try
		{
		    Calendar objCalendarDate1=Calendar.getInstance();
		    objCalendarDate1.setTime(date1);
		    Calendar objCalendarDate2=Calendar.getInstance();
		    objCalendarDate2.setTime(date2);
		    // Calendar.equals compares the full instant and settings, so only identical moments
		    // return 0 here.
		    if(objCalendarDate2.equals(objCalendarDate1))
		        return 0;
		    // Swapping ensures objCalendarDate1 is the earlier date, which keeps the month
		    // arithmetic below non-decreasing.
		    if(objCalendarDate1.after(objCalendarDate2))
		    {
		        Calendar temp=objCalendarDate1;
		        objCalendarDate1=objCalendarDate2;
		        objCalendarDate2=temp;
		    }
		    // A final month that has not reached the start's day of month is not counted. For
		    // example, Jan 31 to Mar 15 of the same year gives flag 1, so the result is 2 - 0 - 1
		    // = 1.
		    if(objCalendarDate2.get(Calendar.DAY_OF_MONTH)<objCalendarDate1.get(Calendar.DAY_OF_MONTH))
		        flag=1;

		    // Across years, 12 months are added per year of difference, with MONTH values 0-based.
		    // For example, Nov 10 to Feb 5 of the next year gives (12 + 1 - 1) - 10 = 2.
		    if(objCalendarDate2.get(Calendar.YEAR)>objCalendarDate1.get(Calendar.YEAR))
		        iMonth=((objCalendarDate2.get(Calendar.YEAR)-objCalendarDate1.get(Calendar.YEAR))*12+objCalendarDate2.get(Calendar.MONTH)-flag)-objCalendarDate1.get(Calendar.MONTH);
		    else
		         iMonth=objCalendarDate2.get(Calendar.MONTH)-objCalendarDate1.get(Calendar.MONTH)-flag;
		}
		catch(Exception e)
		{
		   e.printStackTrace();
		}
		return iMonth;
	}
	
	/**
	 * 求num个月之前的年月
	 * @param num 月数
	 * @return yyyyMM 格式字符串，出错时返回空串
	 */
	public static String getMonth(int num)
	{
		try
		{
			// Splits num into whole years and leftover months. For example, num 14 gives y = 1 and
			// m = 2.
			int y=num/12,m=num%12;
			Date d=new Date();
			// The Date getters return the year minus 1900 and a 0-based month, hence the
			// adjustments.
			int Year=d.getYear()+1900,month=d.getMonth()+1;
			// When the leftover months equal the current month, the subtraction would land on
			// month 0. This branch maps that to December of the previous year: current month 3
			// with num 3 gives December of last year.
			if(month==m)
			{
				Year=Year-1-y;;month=12;
			}
			else
			{
				Year=Year-y;month=month-m;
			}

			// The leftover months exceed the current month and wrap into the prior year. For
			// example, month 2 with num 5 gives -3, which becomes 9 of the previous year.
			if(month<0)
			{
				month=month+12;
				Year=Year-1;;
			}
			String monthtemp;
			if(month<10){ monthtemp="0"+Integer.toString(month);}
			else{ monthtemp=Integer.toString(month); }
			return Integer.toString(Year)+monthtemp;
		}
		catch(Exception e)
		{
			return "";
		}
	}
	
	/**
	 * 求num个月之前的月初时间
	 * @param num 月数
	 * @return yyyy-MM-01 01:01 格式字符串
	 */
	public static String getMonth2(int num)
	{
		// getMonth returns yyyyMM, so splitting at index 4 inserts the dashes, and the fixed day
		// and time mark the month's start.
		String tmp=getMonth(num);
		return tmp.substring(0, 4)+"-"+tmp.substring(4)+"-01 01:01";
	}
	
	/**
	 * 根据日期格式，将日期字符串解析为Date
	 * @param s 日期字符串
	 * @param pattern 日期格式，例如"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm","M/d H:m"等等
	 * @return Date
	 */
	public static Date parseDate(String s, String pattern)
	{
		Date date = null;
		// Null or empty text returns null without creating a formatter, since TextUtils.isEmpty
		// covers both.
		if(!TextUtils.isEmpty(s))
		{
			// Caches one formatter per pattern string. Unlike the static formatters, these use
			// Locale.US.
			SimpleDateFormat sdf = formatMap.get(pattern);
			if (sdf == null)
			{
				sdf = new SimpleDateFormat(pattern, Locale.US);
				formatMap.put(pattern, sdf);
			}
			try
			{
				// Locks the cached instance, because later calls with the same pattern share the
				// same formatter object.
				synchronized (sdf)
				{
					date = sdf.parse(s);
				}
			} catch (ParseException e)
			{
			}
		}
		return date;
	}
	
	/**
	 * 将日期转换为相对时间
	 * @param s 日期字符串
	 * @return String 示例：如1小时前，2天前；无法解析时原样返回
	 */
	public static String getRelativeDate(String s)
	{
	    // Null stays null. Text that matches none of the patterns is returned unchanged, after one
	    // stack trace per failed pattern.
	    if (s != null)
	    {
	        int size = formats.size();
	        for(int i = 0;i < size; i++)
	        {
	        	SimpleDateFormat sdf = formats.get(i);
				try
				{
					Date date = sdf.parse(s);
					s = getRelativeDate(date);
					break;
				} catch (ParseException e)
				{
					e.printStackTrace();
					continue;
				}
	        }
	    }
	    return s;
	}
	
	/**
	 * 将未来的日期转换为 示例(08月23日17:49)
	 * @param s 日期字符串
	 * @return String 示例：如08月08日09:36，当天为 今天 09:36
	 */
	public static String getRelativeDateFuture(String s)
	{
	    // Same pattern search as getRelativeDate(String), but with no null check before parsing.
	    int size = formats.size();
	    for(int i = 0;i < size; i++)
	    {
	    	SimpleDateFormat sdf = formats.get(i);
			try
			{
				Date date = sdf.parse(s);
				s = getRelativeDateFuture(date);
				break;
			} catch (ParseException e)
			{
				e.printStackTrace();
				continue;
			}
	    }
	    return s;
	}
	
	/**
	 * 将日期转换为相对时间
	 * @param date 日期
	 * @return String 示例：如1小时前，2天前
	 */
	public static String getRelativeDate(Date date)
	{
		Date now = new Date();
		
		String str = null;
		
		String sec = "秒";
		String min = "分钟";
		String hour = "小时";
		String day = "天";
		String suffix = "前";
		
		// Whole seconds elapsed. A future date would be negative and is clamped to 0, giving 0秒前.
		long delta = (now.getTime() - date.getTime()) / 1000;
		
		if (delta < 0) delta = 0;
		
		// Each level divides by the next unit before comparing. For example, 7200 s becomes 120
		// min and then 2 h, giving 2小时前.
		if (delta < 60)
		{
			str = delta + sec + suffix;
		}
		else
		{
			delta = delta / 60;
			
			if (delta < 60)
			{
				str = delta + min + suffix;
			}
			else
			{
				delta = delta / 60;
				
				if (delta < 24)
				{
					str = delta + hour + suffix;
				}
				else
				{
					delta = delta / 24;
					
					if (delta < 15)
					{
						str = delta + day + suffix;
					}
					else
					{
						// From 15 days on, the absolute time is shown instead. substring(5) strips
						// the yyyy- prefix, leaving MM-dd HH:mm.
						str = sdf4.format(date).substring(5);
					}
				}
			}
		}
		return str;
	}
	
	/**
	 * 将未来的日期转换为 示例(08月23日17:49)
	 * @param date 日期
	 * @return String 示例：如08月08日09:36，当天为 今天 09:36
	 */
	public static String getRelativeDateFuture(Date date)
	{
		Date now = new Date();
		
		String str = null;
		String prefixToday = "今天 ";
		
		// Compares year, month and day of month in the default time zone. Only an exact same-day
		// match gets the today prefix, whether the date is past or future.
		int[] nowFormat = new int[]{now.getYear(),now.getMonth(),now.getDate()};
		int[] dataFormat = new int[]{date.getYear(),date.getMonth(),date.getDate()};
		if(nowFormat[0] == dataFormat[0] && nowFormat[1] == dataFormat[1] && nowFormat[2] == dataFormat[2])
		{
			str = prefixToday + sdf6.format(date);
		}
		else
		{
			str = sdf5.format(date);
		}
		return str;
	}
	
	  /**
		 * 将时间转换为显示信息，当天格式为：HH:mm
		 * @param context 上下文
		 * @param createTime 时间（秒或毫秒）
		 * @return 显示的时间字符串
		 */
		public static String getTime(Context context, long createTime)
		{
			String timeStr = "";
			
			// Zero or negative timestamps produce an empty string.
			if(createTime<=0)
			{
				timeStr =""; 
			}
			else
			{
				Calendar curTime = Calendar.getInstance();
				int curyear = curTime.get(Calendar.YEAR);
				int curmonth = curTime.get(Calendar.MONTH)+1;
				int curday = curTime.get(Calendar.DAY_OF_MONTH);
				int curhour = curTime.get(Calendar.HOUR_OF_DAY);
				
				// Normalises a seconds or milliseconds value to milliseconds before converting it
				// to calendar fields.
				long t = toMillSec(createTime);
				Calendar cale = Calendar.getInstance();
				cale.setTimeInMillis(t);
				
				int year = cale.get(Calendar.YEAR);
				int month = cale.get(Calendar.MONTH) + 1;
				int day = cale.get(Calendar.DATE);
				int hour = cale.get(Calendar.HOUR_OF_DAY);
				int minute = cale.get(Calendar.MINUTE);
				try
				{
					if ((curyear == year) && (curmonth == month) && (curday == day))
					{
						// Both hour branches produce the same HH:mm text, so today's entries
						// always show zero-padded hour and minute.
						if (curhour < 12)
							timeStr = String.format("%02d:%02d", hour, minute);
						else{
							timeStr = String.format("%02d:%02d", hour, minute);}
					}
					else if ((curyear == year) && (curmonth == month) && (curday == day + 1))
					{
						
						timeStr = YESTODAY + " " + String.format("%02d:%02d", hour, minute);
					}
					else if ((curyear == year) && (curmonth == month) && (curday > day + 1))
					{
						timeStr = month + MONTH + day + DAY + " " + String.format("%02d:%02d", hour, minute);
					}
					else
					{
						timeStr = year + YEAR + month + MONTH + day + DAY;
					}
				}
				catch (NullPointerException e)
				{
					return timeStr;
				}
				catch (IllegalFormatException e)
				{
					return timeStr;
				}
			}

			return timeStr;
		}

	  /**
		 * 将时间转换为显示信息，当天格式为：HH:mm
		 * @param context 上下文
		 * @param createTime 时间（秒或毫秒）
		 * @return 显示的时间字符串
		 */
		public static String getTimeContent(Context context, long createTime)
		{
			String timeStr = "";
			
			if(createTime<=0)
			{
				timeStr =""; 
			}
			else
			{
				Calendar curTime = Calendar.getInstance();
				int curyear = curTime.get(Calendar.YEAR);
				int curmonth = curTime.get(Calendar.MONTH)+1;
				int curday = curTime.get(Calendar.DAY_OF_MONTH);
				int curhour = curTime.get(Calendar.HOUR_OF_DAY);
				
				long t = toMillSec(createTime);
				Calendar cale = Calendar.getInstance();
				cale.setTimeInMillis(t);
				
				int year = cale.get(Calendar.YEAR);
				int month = cale.get(Calendar.MONTH) + 1;
				int day = cale.get(Calendar.DATE);
				int hour = cale.get(Calendar.HOUR_OF_DAY);
				int minute = cale.get(Calendar.MINUTE);
				try
				{
					if ((curyear == year) && (curmonth == month) && (curday == day))
					{
						if (curhour < 12)
							timeStr = String.format("%02d:%02d", hour, minute);
						else{
							timeStr = String.format("%02d:%02d", hour, minute);}
					}
					else if ((curyear == year) && (curmonth == month) && (curday == day + 1))
					{
						
						// Same day classification as getTime, but the yesterday and
						// earlier-this-month cases omit the time.
						timeStr =  YESTODAY;
					}
					else if ((curyear == year) && (curmonth == month) && (curday > day + 1))
					{
						timeStr = month + MONTH + day + DAY;
					}
					else
					{
						timeStr = year + YEAR + month + MONTH + day + DAY;
					}
				}
				catch (NullPointerException e)
				{
					return timeStr;
				}
				catch (IllegalFormatException e)
				{
					return timeStr;
				}
			}

			return timeStr;
		}
		/**
		 * 团队工作中日期格式化
		 * @param context 上下文
		 * @param createTime 日期时间
		 * @return String[]
		 */
		public static String[] getGroupWorkDateTime(Context context, long createTime)
		{
			// A timestamp of 0 or below returns all three slots as null, because the array is
			// never filled.
			String[] timeStr = new String[3]; //下标0装天，1装月，2装时间
			if(createTime > 0)
			{
				Calendar curTime = Calendar.getInstance();
				int curyear = curTime.get(Calendar.YEAR);
				int curmonth = curTime.get(Calendar.MONTH)+1;
				int curday = curTime.get(Calendar.DAY_OF_MONTH);
				
				long t = toMillSec(createTime);
				Calendar cale = Calendar.getInstance();
				cale.setTimeInMillis(t);
				
				int year = cale.get(Calendar.YEAR);
				int month = cale.get(Calendar.MONTH) + 1;
				int day = cale.get(Calendar.DATE);
				int hour = cale.get(Calendar.HOUR_OF_DAY);
				int minute = cale.get(Calendar.MINUTE);
				try
				{
					if ((curyear == year) && (curmonth == month) && (curday == day))
					{
						timeStr[0] = "今天";
						timeStr[1] = "";
					}
					else if ((curyear == year) && (curmonth == month) && (curday == day + 1))
					{
						timeStr[0] = "昨天";
						timeStr[1] = "";
					}
					else
					{
						// Slot 0 holds the unpadded day number, and slot 1 holds the Chinese month
						// numeral followed by 月.
						timeStr[0] = day + "";
						timeStr[1] = getMonthString(month) + "月";
					}
					 // The time slot is filled for every positive timestamp, including today and
					 // yesterday.
					 timeStr[2] =  String.format("%02d:%02d", hour, minute);
				}
				catch (NullPointerException e)
				{
				}
				catch (IllegalFormatException e)
				{
				}
			}

			return timeStr;
		}
		/**
		 * 求月份的中文数字
		 * @param month 月份（1-12）
		 * @return 中文数字，超出范围时为空串
		 */
		private static String getMonthString(int month)
		{
			String m = "";
			// Any value outside 1 to 12 leaves the result as an empty string.
			switch (month)
			{
				case 1:
					m ="一";
					break;
				case 2:
					m ="二";
					break;
				case 3:
					m ="三";
					break;
				case 4:
					m ="四";
					break;
				case 5:
					m ="五";
					break;
				case 6:
					m ="六";
					break;
				case 7:
					m ="七";
					break;
				case 8:
					m ="八";
					break;
				case 9:
					m ="九";
					break;
				case 10:
					m ="十";
					break;
				case 11:
					m ="十一";
					break;
				case 12:
					m ="十二";
					break;
			}
			return m;
		}
		
		/** 把时间转化成yyyy-MM-dd格式
		 * @param t 时间（秒或毫秒）
		 * @return s
		 */
		@SuppressLint("DefaultLocale")
		public static String getTime_nnnnyydd(long t)
		{
			String s = "";
			// Only exactly 0 yields an empty string. Negative values still go through toMillSec
			// and formatting.
			if(t == 0)
			{
				s = "";
			}
			else
			{
				long time = toMillSec(t);
				Calendar cale  = Calendar.getInstance();
				cale.setTimeInMillis(time);
				int year = cale.get(Calendar.YEAR);
				int month = cale.get(Calendar.MONTH) + 1;
				int day = cale.get(Calendar.DATE);
				s =  new String();
				s = String.format("%d-%02d-%02d",year,month,day);
			}
			return s;
		}
		/**
		 * 将长整型时间转为13位，以毫秒为单位
		 * @param t 时间长整型变量
		 * @return 最终转出是13位值
		 */
		public static long toMillSec(long t)
		{
			// Pads or trims to 13 digits by powers of ten. For example, a 10-digit value such as
			// 1700000000 gives cp = 3 and is multiplied by 1000, while a 16-digit value gives cp =
			// -3 and is divided by 1000. A minus sign counts toward the length.
			int cp = 13 - String.valueOf(t).length();
			
			if(cp > 0)
				return (long) (t * Math.pow(10, cp));
			else
				return (long) (t / Math.pow(10, -cp));
		}
}
