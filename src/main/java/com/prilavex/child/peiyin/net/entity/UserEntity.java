/*
 * Extends GuestEntity with an email field; the entity fills its inherited fields and email from
 * JSON and can blank them again.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEntity extends GuestEntity {
    private static final long serialVersionUID = 1L;
	// 邮箱
	public String email = "";

	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	@Override
	public Object convertEntityFromObject(JSONObject object) {
		// The inherited id is read from the "uid" key, not "id".
		id = JsonUtil.getStringFromJson(object, "uid");
		nickname = JsonUtil.getStringFromJson(object, "nickname");
		avatar = JsonUtil.getStringFromJson(object, "avatar");
		auth_token = JsonUtil.getStringFromJson(object, "auth_token");
		email = JsonUtil.getStringFromJson(object, "email");
		return this;
	}
	
	/**
	 * Resets only these five fields, to empty strings rather than null.
	 */
	public void setEntityNull(){
		id = "";
		nickname = "";
		avatar = "";
		auth_token = "";
		email = "";
	}

}
