/*
 * Holds full course data as strings, with an int difficulty level, filled from an org.json object.
 * Two parse methods exist. The one-argument form reads the plain keys. The two-argument form can
 * read search results instead, where "id" is the show id and "course_id" the course id. Both
 * return the same instance.
 */
package com.prilavex.child.peiyin.model.entity;

import com.prilavex.child.peiyin.util.JsonFieldReader;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程完整信息
 */
public class Course implements IConvertBetweenEntityAndJson,Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Only the search variant below sets showId; the other parse paths leave it at "" or its
	 * earlier value.
	 */
	public String showId = "";
	public String id = "";
	public String uid = "";
	public String nickname = "";
	public String supports = "";
	public String avatar = "";
	public String title = "";
	public String course_title = "";
	public String course_id = "";
	public String description = "";
	public String comments = "";
	public String video = "";
	public String audio = "";
	public String pic = "";
	public String subtitleEnglish = "";
	public String subtitleChinese = "";
	public String categoryId = "";
	public String views = "";
	/**
	 * 置顶
	 */
	public String top = "";
	public String status = "";
	public String createTime = "";
	public String albumId = "";
	public String albumTitle = "";
	
	/**
	 * Starts at 1, but both parse methods overwrite it with the result read from "dif_level".
	 */
	public int difLevel =1;
	public String editor = "";
	public String ishow = "";
	/**
	 * Neither parse method touches this flag.
	 */
	public boolean isCacheSrt;
	
	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	/**
	 * Reads 25 keys into fields and returns this; isCacheSrt and showId keep their values.
	 */
	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		id = JsonFieldReader.getString(jsonObject, "id");
		uid = JsonFieldReader.getString(jsonObject, "uid");
		nickname = JsonFieldReader.getString(jsonObject, "nickname");
		supports = JsonFieldReader.getString(jsonObject, "supports");
		avatar = JsonFieldReader.getString(jsonObject, "avatar");
		title = JsonFieldReader.getString(jsonObject, "title");
		course_title = JsonFieldReader.getString(jsonObject, "course_title");
		course_id = JsonFieldReader.getString(jsonObject, "course_id");
		description = JsonFieldReader.getString(jsonObject, "description");
		comments = JsonFieldReader.getString(jsonObject, "comments");
		video = JsonFieldReader.getString(jsonObject, "video");
		audio = JsonFieldReader.getString(jsonObject, "audio");
		pic = JsonFieldReader.getString(jsonObject, "pic");
		// JSON keys don't follow field names: subtitle_en fills subtitleEnglish, subtitle_zh fills
		// subtitleChinese, and create_time fills createTime.
		subtitleEnglish = JsonFieldReader.getString(jsonObject, "subtitle_en");
		subtitleChinese = JsonFieldReader.getString(jsonObject, "subtitle_zh");
		categoryId = JsonFieldReader.getString(jsonObject, "category_id");
		views = JsonFieldReader.getString(jsonObject, "views");
		top = JsonFieldReader.getString(jsonObject, "top");
		status = JsonFieldReader.getString(jsonObject, "status");
		createTime = JsonFieldReader.getString(jsonObject, "create_time");
		// The key is read as "album_Id" with a capital I, and that spelling must match the JSON.
		albumId = JsonFieldReader.getString(jsonObject, "album_Id");
		albumTitle = JsonFieldReader.getString(jsonObject, "album_title");
		difLevel = JsonFieldReader.getInt(jsonObject, "dif_level");
		editor = JsonFieldReader.getString(jsonObject, "editor");
		ishow = JsonFieldReader.getString(jsonObject, "ishow");
		return this;
	}
	/**
	 * In search mode the keys swap roles: for {"id":"77","course_id":"12"} id becomes "12" and
	 * showId becomes "77". Neither mode fills the course_id field.
	 */
	public Object convertEntityFromObject(JSONObject jsonObject,boolean isSearch) {
		// Search mode takes title from "course_title"; normal mode takes it from "title" and
		// leaves showId as it was.
		if(isSearch){
			id = JsonFieldReader.getString(jsonObject, "course_id");
            showId = JsonFieldReader.getString(jsonObject, "id");
			title = JsonFieldReader.getString(jsonObject, "course_title");
		}else {
			id = JsonFieldReader.getString(jsonObject, "id");
			title = JsonFieldReader.getString(jsonObject, "title");
		}
		// The remaining keys are read the same way in both modes.
		uid = JsonFieldReader.getString(jsonObject, "uid");
		nickname = JsonFieldReader.getString(jsonObject, "nickname");
		supports = JsonFieldReader.getString(jsonObject, "supports");
		avatar = JsonFieldReader.getString(jsonObject, "avatar");
		course_title = JsonFieldReader.getString(jsonObject, "course_title");
		description = JsonFieldReader.getString(jsonObject, "description");
		comments = JsonFieldReader.getString(jsonObject, "comments");
		video = JsonFieldReader.getString(jsonObject, "video");
		audio = JsonFieldReader.getString(jsonObject, "audio");
		pic = JsonFieldReader.getString(jsonObject, "pic");
		subtitleEnglish = JsonFieldReader.getString(jsonObject, "subtitle_en");
		subtitleChinese = JsonFieldReader.getString(jsonObject, "subtitle_zh");
		categoryId = JsonFieldReader.getString(jsonObject, "category_id");
		views = JsonFieldReader.getString(jsonObject, "views");
		top = JsonFieldReader.getString(jsonObject, "top");
		status = JsonFieldReader.getString(jsonObject, "status");
		createTime = JsonFieldReader.getString(jsonObject, "create_time");
		albumId = JsonFieldReader.getString(jsonObject, "album_Id");
		albumTitle = JsonFieldReader.getString(jsonObject, "album_title");
		difLevel = JsonFieldReader.getInt(jsonObject, "dif_level");
		editor = JsonFieldReader.getString(jsonObject, "editor");
		ishow = JsonFieldReader.getString(jsonObject, "ishow");
		return this;

	}
}
