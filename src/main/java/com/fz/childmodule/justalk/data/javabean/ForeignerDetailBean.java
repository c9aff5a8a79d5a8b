/*
 * Serializable teacher profile covering location, prices, personal details, spoken languages,
 * intro video, photos, online state and level.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class ForeignerDetailBean implements Serializable,IKeep {
	private static final long serialVersionUID = 1L;
	public int tch_id;
	public int uc_id;
	public String nickname;
	public String avatar;
	public String country;
	public int qpy_id;
	public String country_cn;
	public String country_en;
	public String province;
	public String city;
	public String star;
	public String price;
	public String sex;
	public long birthday;
	public String interest;
	public String education;
	public String profile;
	public String teach_experience;
	public List<Language> language;
	public String video;
	public String video_pic;
	public long total_online;
	public int comments;
	public int is_online;
	public String vip_price;
	public String level_id;
	public String level_name;

	public List<String> pics;
	/**
	 * Non-static inner class, so serializing a Language also serializes its enclosing profile.
	 * Each entry pairs a language label with a level label.
	 */
	public class Language implements Serializable{
		public String level_str;
		public String lang_str;
	}
}
