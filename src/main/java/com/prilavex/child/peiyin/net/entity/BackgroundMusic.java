/*
 * Reads a background music item's id, title and audio from a JSON object, and cannot write itself
 * back because convertJsonObject returns null.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundMusic implements IConvertBetweenEntityAndJson {
	public String id = "";
	public String title = "";
	public String audio = "";

	public BackgroundMusic() {

	}

	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	/**
	 * Overwrites the three fields in place and returns this, so one instance can be reused across
	 * parses.
	 */
	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		id = JsonUtil.getStringFromJson(jsonObject, "id");
		title = JsonUtil.getStringFromJson(jsonObject, "title");
		audio = JsonUtil.getStringFromJson(jsonObject, "audio");
		return this;
	}

}
