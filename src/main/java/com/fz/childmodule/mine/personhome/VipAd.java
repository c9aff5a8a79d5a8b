/*
 * Plain data holder with twenty-six public String fields and no methods, so every value, whatever
 * it names, is stored and read as text.
 */
package com.fz.childmodule.mine.personhome;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

/**
 * Keep stops code shrinkers from removing or renaming the class and its fields.
 */
@Keep
public class VipAd implements IKeep {
	public String id;
	public String pic;
	public String share_pic;
	public String title;
	public String sub_title;
	public String url;
	public String is_share;
	public String reg_days;
	public String type;
	public String create_time;
	public String content;
	public String pshow;
	public String tag;
	public String show_id;
	public String html;
	public String user_type;
	public String score_type;
	public String weight;
	public String score;
	public String sort;
	public String views;
	public String tyid;
	public String show_type;
	public String scheme_url;
	public String son_type;
	public String shows;
}
