/*
 * Flat teacher profile record with account, location, pricing, online status, rating and timestamp
 * fields, exposed as public fields and printed in full by toString.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class TeacherlInfo implements IKeep{
	
	public int id;
	public String email;
	public String nickname;
	public String mobile;
	public String country;
	public String province;
	public String city;
	public String sign;
	public int sex;
	public String avatar;
	public String price;
	/**
	 * Compared against the constants below: 1 online, 0 offline, 2 busy in a video call.
	 */
	public int is_online;
	public static final int ONLINE_STATE_ONLIE = 1;
	public static final int OLIEN_STATE_OFFLINE = 0;
	public static final int ONLINE_STATE_BUSY = 2;  //在视频

	public String star;
	public int total_online;
	public String reg_ip;
	public String last_login_time;
	public int status;
	/**
	 * create_time and update_time are kept as raw numbers; no unit conversion happens in this
	 * class.
	 */
	public long create_time;
	public long update_time;
	public int tch_id;
	public String birthday;
	public String country_en;
	public String country_cn;

	public String level_name;//老师等级

	@Override
	public String toString() {
		// Lists every field, including mobile, email and reg_ip, so logging this string writes
		// those values out.
		return "TeacherlInfo [id=" + id + ", email=" + email + ", nickname="
				+ nickname + ", mobile=" + mobile + ", country=" + country
				+ ", province=" + province + ", city=" + city + ", sign="
				+ sign + ", sex=" + sex + ", avatar=" + avatar + ", price="
				+ price + ", is_online=" + is_online + ", star=" + star
				+ ", total_online=" + total_online + ", reg_ip=" + reg_ip
				+ ", last_login_time=" + last_login_time + ", status=" + status
				+ ", create_time=" + create_time + ", update_time="
				+ update_time + ", tch_id=" + tch_id + ", birthday=" + birthday
				+ ", country_en=" + country_en + ", country_cn=" + country_cn
				+ ", level_name=" + level_name
				+ "]";
	}

}
