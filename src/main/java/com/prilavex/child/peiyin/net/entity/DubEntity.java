/*
 * Reads a dubbing entry's fourteen string fields from JSON keys of the same names;
 * convertJsonObject returns null, so the entity only reads JSON. Unlike Course, the fields start
 * as null and stay null until convertEntityFromObject runs.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DubEntity implements  Serializable, IConvertBetweenEntityAndJson {
	/**
	 * A fixed id keeps stored or passed instances readable across compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

	public String id;

	public String uid;
	
	public String nickname;
	
	public String supports;
	
	public String avatar;
	
	public String course_title;
	
	public String course_id;
	
	public String comments;
	
	public String video;
	
	public String audio;
	
	public String pic;
	
	public String subtitle_en;
	
	public String subtitle_zh;
	
	public String create_time;
	
	
	@Override
	public JSONObject convertJsonObject() throws JSONException {
		
		return null;
	}
	
	/**
	 * Returns this after assigning every field, so a reused instance is fully overwritten rather
	 * than merged with earlier data.
	 */
	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		
		id = JsonUtil.getStringFromJson(jsonObject, "id");

		uid = JsonUtil.getStringFromJson(jsonObject, "uid");
		
		nickname = JsonUtil.getStringFromJson(jsonObject, "nickname");
		
		supports = JsonUtil.getStringFromJson(jsonObject, "supports");

		avatar = JsonUtil.getStringFromJson(jsonObject, "avatar");
		
		course_title = JsonUtil.getStringFromJson(jsonObject,"course_title");

		course_id = JsonUtil.getStringFromJson(jsonObject, "course_id");
		
		comments = JsonUtil.getStringFromJson(jsonObject, "comments");
		
		video = JsonUtil.getStringFromJson(jsonObject, "video");
		
		audio = JsonUtil.getStringFromJson(jsonObject, "audio");
		
		pic = JsonUtil.getStringFromJson(jsonObject, "pic");
		
		subtitle_en = JsonUtil.getStringFromJson(jsonObject, "subtitle_en");
		
		subtitle_zh = JsonUtil.getStringFromJson(jsonObject, "subtitle_zh");
		
		create_time = JsonUtil.getStringFromJson(jsonObject, "create_time");

		supports = JsonUtil.getStringFromJson(jsonObject,"supports");
		
		return this;
	}

}
