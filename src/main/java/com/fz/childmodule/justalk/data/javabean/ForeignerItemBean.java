/*
 * Teacher row for a list, with the per-minute price and the star rating kept as strings.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.childmodule.justalk.data.javaimpl.IListItem;
import com.fz.lib.childbase.data.IKeep;

public class ForeignerItemBean extends CommonBean implements IListItem,IKeep {

	/**
	 * Values for is_online; ForeignerTalkPermission uses the same numbers.
	 */
	public final static int  OFFLINE = 0, ONLINE = 1, BUSY = 2;

	private static final long serialVersionUID = 1L;
	public int tch_id;
	public int uc_id;
	public String nickname;
	public String avatar;
	public String country;
	public String country_cn;
	public String country_en;
	public String sex;
	public String price;//每分钟价格
	public String star;//老师星级
	public long total_online;//老师上课总时长
	public int is_online;// 0离线，1在线，2忙
	public int is_top;


}
