/*
 * Implemented by entity classes that fill themselves from a JSONObject or export themselves to
 * one.
 */
package com.prilavex.child.peiyin.net.entity;

import org.json.JSONException;
import org.json.JSONObject;

public interface IConvertBetweenEntityAndJson {
	public JSONObject convertJsonObject() throws JSONException;
	public Object convertEntityFromObject(JSONObject object);
}
