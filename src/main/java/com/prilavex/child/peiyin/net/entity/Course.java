/*
 * Holds one course or show entry parsed from JSON. Two readers exist: the one-argument
 * convertEntityFromObject maps each key to its matching field, and the two-argument overload lets
 * show-list items change which keys supply id and title. Both assign in place and return this.
 * convertJsonObject returns null, so the class only reads JSON and otherwise moves around as a
 * Serializable object.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 秀场课程数据类型
 */
public class Course implements IConvertBetweenEntityAndJson, Serializable {
	/**
	 * A fixed id keeps Java serialization from rejecting stored or passed instances after
	 * compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * showId is set only by the two-argument reader with isFromShowCourse true; otherwise it keeps
	 * its prior value, "" for a new instance.
	 */
	public String showId = "";
	/**
	 * isCacheSrt is never set by either reader, so it stays false unless other code assigns it.
	 */
	public boolean isCacheSrt;
	public String id = "";
	public String uid = "";
	public String nickname = "";
	public String supports = ""; // 点赞数
	public String avatar = "";
	public String title = "";
	public String course_title = "";
	public String course_id = "";
	public String description = "";
	public String comments = ""; // 点评数
	public String video = "";
	public String audio = "";
	public String pic = "";
	public String subtitleEnglish = "";
	public String subtitleChinese = "";
	public String categoryId = "";
	public String views = "";
	public String top = "";
	public String status = "";
	public String createTime = "";
	public String albumId = "";
	public String albumTitle = "";
	public String editor = "";
	
	/**
	 * The default of 1 lasts only until a reader runs, since both assign difLevel from
	 * "dif_level".
	 */
	public int difLevel = 1;

	public String ishow = "";

	public Course() {

	}

	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	/**
	 * Unlike the overload, this reader fills course_id but never touches showId.
	 */
	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		id = JsonUtil.getStringFromJson(jsonObject, "id");
		uid = JsonUtil.getStringFromJson(jsonObject, "uid");
		nickname = JsonUtil.getStringFromJson(jsonObject, "nickname");
		supports = JsonUtil.getStringFromJson(jsonObject, "supports");
		avatar = JsonUtil.getStringFromJson(jsonObject, "avatar");
		title = JsonUtil.getStringFromJson(jsonObject, "title");
		course_title = JsonUtil.getStringFromJson(jsonObject, "course_title");
		course_id = JsonUtil.getStringFromJson(jsonObject, "course_id");
		description = JsonUtil.getStringFromJson(jsonObject, "description");
		comments = JsonUtil.getStringFromJson(jsonObject, "comments");
		video = JsonUtil.getStringFromJson(jsonObject, "video");
		audio = JsonUtil.getStringFromJson(jsonObject, "audio");
		pic = JsonUtil.getStringFromJson(jsonObject, "pic");
		subtitleEnglish = JsonUtil.getStringFromJson(jsonObject, "subtitle_en");
		subtitleChinese = JsonUtil.getStringFromJson(jsonObject, "subtitle_zh");
		categoryId = JsonUtil.getStringFromJson(jsonObject, "category_id");
		views = JsonUtil.getStringFromJson(jsonObject, "views");
		top = JsonUtil.getStringFromJson(jsonObject, "top");
		status = JsonUtil.getStringFromJson(jsonObject, "status");
		createTime = JsonUtil.getStringFromJson(jsonObject, "create_time");
		albumId = JsonUtil.getStringFromJson(jsonObject, "album_Id");
		albumTitle = JsonUtil.getStringFromJson(jsonObject, "album_title");
		difLevel = JsonUtil.getIntFromJson(jsonObject, "dif_level");
		editor = JsonUtil.getStringFromJson(jsonObject, "editor");
		ishow = JsonUtil.getStringFromJson(jsonObject,"ishow");
		return this;
	}

	// 秀场课程列表中 课程Id和课程名取自 course_id 和 course_title
	public Object convertEntityFromObject(JSONObject jsonObject,
			boolean isFromShowCourse) {
		// For a show-list item {"id":"9","course_id":"3","course_title":"Song"}, this branch gives
		// id "3", showId "9" and title "Song", so id names the course and showId the show entry.
		if (isFromShowCourse) {
			id = JsonUtil.getStringFromJson(jsonObject, "course_id");
			showId = JsonUtil.getStringFromJson(jsonObject, "id");
			title = JsonUtil.getStringFromJson(jsonObject, "course_title");
		} else {
			id = JsonUtil.getStringFromJson(jsonObject, "id");
			title = JsonUtil.getStringFromJson(jsonObject, "title");
		}
		// Neither branch assigns course_id, so after this overload it keeps its earlier value even
		// though id may hold the course key.
		uid = JsonUtil.getStringFromJson(jsonObject, "uid");
		nickname = JsonUtil.getStringFromJson(jsonObject, "nickname");
		supports = JsonUtil.getStringFromJson(jsonObject, "supports");
		avatar = JsonUtil.getStringFromJson(jsonObject, "avatar");
		// course_title is assigned in both branches, so with the flag set it equals title.
		course_title = JsonUtil.getStringFromJson(jsonObject, "course_title");
		description = JsonUtil.getStringFromJson(jsonObject, "description");
		comments = JsonUtil.getStringFromJson(jsonObject, "comments");
		video = JsonUtil.getStringFromJson(jsonObject, "video");
		audio = JsonUtil.getStringFromJson(jsonObject, "audio");
		pic = JsonUtil.getStringFromJson(jsonObject, "pic");
		subtitleEnglish = JsonUtil.getStringFromJson(jsonObject, "subtitle_en");
		subtitleChinese = JsonUtil.getStringFromJson(jsonObject, "subtitle_zh");
		categoryId = JsonUtil.getStringFromJson(jsonObject, "category_id");
		views = JsonUtil.getStringFromJson(jsonObject, "views");
		top = JsonUtil.getStringFromJson(jsonObject, "top");
		status = JsonUtil.getStringFromJson(jsonObject, "status");
		createTime = JsonUtil.getStringFromJson(jsonObject, "create_time");
		albumId = JsonUtil.getStringFromJson(jsonObject, "album_Id");
		albumTitle = JsonUtil.getStringFromJson(jsonObject, "album_title");
		difLevel = JsonUtil.getIntFromJson(jsonObject, "dif_level");
		editor = JsonUtil.getStringFromJson(jsonObject, "editor");
		ishow = JsonUtil.getStringFromJson(jsonObject,"ishow");

		return this;
	}
}
