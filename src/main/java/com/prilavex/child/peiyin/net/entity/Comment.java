/*
 * Parses one review entry from JSON into public string fields; only reading works, since
 * convertJsonObject returns null.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点评
 */
public class Comment implements IConvertBetweenEntityAndJson {
	public String id = "";
	public String uid = "";
	public String nickname = "";
	public String avatar = "";
	public String comment = "";
	public String audioUrl = "";
	public String createTime = "";
	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	/**
	 * Returns this after assigning all seven fields.
	 */
	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		id = JsonUtil.getStringFromJson(jsonObject, "id");
		uid = JsonUtil.getStringFromJson(jsonObject, "uid");
		nickname = JsonUtil.getStringFromJson(jsonObject, "nickname");
		avatar = JsonUtil.getStringFromJson(jsonObject, "avatar");
		comment = JsonUtil.getStringFromJson(jsonObject, "comment");
		// Field names differ from keys here: audioUrl reads "audio" and createTime reads
		// "create_time", so renaming a key means editing these lines.
		audioUrl = JsonUtil.getStringFromJson(jsonObject, "audio");
		createTime = JsonUtil.getStringFromJson(jsonObject, "create_time");
		return this;
	}

}
