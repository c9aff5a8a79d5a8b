/*
 * Data for starting a call with a foreign teacher: teacher stats, minimum duration and expected
 * charge as strings, an online count and sharing text.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class ForeignCallInfo implements IKeep {
	public long cid; // 通话id
	public String tch_nickname;
	public String tch_avatar;
	public float star;//星级
	public int trade_minute;//累计时长
	public int trade_num;//累计订单数

	public String minutes;//最小时长
	public String amount;//预计收费
	public String inter_rate;//预计收费汇率
	public int total_online;


	public String share_title;
	public String share_pic;
	public String share_content;
	public String share_url;

}
