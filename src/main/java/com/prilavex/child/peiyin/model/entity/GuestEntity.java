/*
 * Serializable holder for a guest's id, nickname, avatar and auth token, filled from JSON through
 * convertEntityFromObject.
 */
package com.prilavex.child.peiyin.model.entity;

import com.prilavex.child.peiyin.util.JsonFieldReader;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json实体类
 */

public class GuestEntity implements IConvertBetweenEntityAndJson, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Fields start as "" so an unfilled instance holds empty strings rather than nulls.
     */
    public String id = "";
    public String nickname = "";
    public String avatar = "";
    public String auth_token = "";
    @Override
    public JSONObject convertJsonObject() throws JSONException {
        return null;
    }

    /**
     * The id field is read from the "uid" key, not "id". The method returns this, so the filled
     * instance can be used directly.
     */
    @Override
    public Object convertEntityFromObject(JSONObject json) {
        this.id = JsonFieldReader.readString (json, "uid");
        this.nickname = JsonFieldReader.readString(json, "nickname");
        this.avatar = JsonFieldReader.readString (json, "avatar");
        this.auth_token = JsonFieldReader.readString (json, "auth_token");
        return this;
    }

}
