/*
 * Maps one user's dubbing work from JSON: its author, the course it belongs to, its media,
 * subtitle and cover URLs, and its comment and like counts. convertEntityFromObject copies each
 * field from a snake_case key and returns this. Some keys are renamed on the way, for example
 * "nickname" to nickName, "video" to videoUrl and "course_id" to courseId. Every field starts as
 * an empty string. Counts and the creation time are kept as strings, so callers must parse them
 * before doing arithmetic.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowCourse implements IConvertBetweenEntityAndJson, Serializable {
	
	private static final long serialVersionUID = 1L;
	//配音作品id
	public String id = "";
	// 用户id
	public String uid = "";
	// 用户昵称
	public String nickName = "";
	// 用户头像
	public String avatar = "";
	//课程名称
	public String courseTitle = "";
	// 视频地址
	public String videoUrl = "";
	// 音频地址
	public String audioUrl = "";
	// 英文字幕
	public String subtitleEnglish = "";
	// 中文字幕
	public String subtitleChinese = "";
	// 课程id
	public String courseId = "";
	// 评论数
	public String comments = "";
	// 赞数
	public String supports = "";
	// 创建时间
	public String create_time = "";
	// 作品封面
	public String pic = "";
	// editor 视频作者
	public String editor = "";

	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	/**
	 * Assigns every field on each call, so reusing an instance overwrites all earlier values.
	 */
	@Override
	public Object convertEntityFromObject(JSONObject object) {
		id = JsonUtil.getStringFromJson(object, "id");
		uid = JsonUtil.getStringFromJson(object, "uid");
		nickName = JsonUtil.getStringFromJson(object, "nickname");
		avatar = JsonUtil.getStringFromJson(object, "avatar");
		courseTitle = JsonUtil.getStringFromJson(object, "course_title");
		videoUrl = JsonUtil.getStringFromJson(object, "video");
		audioUrl = JsonUtil.getStringFromJson(object, "audio");
		subtitleChinese = JsonUtil.getStringFromJson(object, "subtitle_zh");
		subtitleEnglish = JsonUtil.getStringFromJson(object, "subtitle_en");
		courseId = JsonUtil.getStringFromJson(object, "course_id");
		comments = JsonUtil.getStringFromJson(object, "comments");
		supports = JsonUtil.getStringFromJson(object, "supports");
		create_time = JsonUtil.getStringFromJson(object, "create_time");
		pic = JsonUtil.getStringFromJson(object, "pic");
		editor = JsonUtil.getStringFromJson(object, "editor");
		
		return this;
	}

}
