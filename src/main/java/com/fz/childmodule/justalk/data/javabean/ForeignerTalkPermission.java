/*
 * Call permission for a teacher: remaining minutes and seconds, free flag, daily limit, last and
 * next call times, and both sides' online state.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class ForeignerTalkPermission implements Serializable,IKeep{

	/**
	 * These constants give the values for is_online and tch_is_online, then is_free, then
	 * is_attend.
	 */
	public static final int OFFLINE = 0, ONLINE = 1, BUSY = 2;
	public static final int FREE_NO = 0, FREE_YES = 1;
	public static final int ATTENT_NO = 0, ATTENT_YES = 1;

	public int minutes;// 分钟
	public int seconds;
	public int is_free;
	public int limit;//每天限额，0-无限制，>0有限制
	public long last_time;
	public long last_end_time;
	public long next_time;
	public int call_status;// 0-不可拨打，1-可拨打
	public int is_attend;// 0-未收藏，1-已收藏
	public int is_online;//0离线, 1在线, 2忙
	public int tch_is_online;//0离线, 1在线, 2忙

	public String price;//每分钟
}
