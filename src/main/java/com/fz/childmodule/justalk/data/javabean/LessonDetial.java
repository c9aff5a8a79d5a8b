/*
 * Serializable lesson record: prices as strings, cover, share link, file path, purchase flags and
 * teacher id; create and update times are ints.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class LessonDetial implements Serializable,IKeep {
	public int id;
	public String old_price;
	public String price;
	public String title;
	public String mTitleNickName;
	public int total_time;
	public String description;
	public String cover;
	public int cur_num;
	public int pricetype;
	public int create_time;
	public int update_time;
	public String share_url;
	public String file_path;
	public int status;
	public int buy_status;
	public int is_buy;
	public int tch_id;
	public String avatarUrl;

}
