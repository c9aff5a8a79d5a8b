/*
 * Holds a user's id, nickname, avatar and auth token parsed from JSON; only reading works, since
 * convertJsonObject returns null.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class GuestEntity implements Serializable, IConvertBetweenEntityAndJson {
    /**
     * A fixed id keeps instances readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    public String id = "";
    public String nickname = "";
    public String avatar = "";
    public String auth_token = "";



    @Override
    public JSONObject convertJsonObject() throws JSONException {
        return null;
    }

    @Override
    public Object convertEntityFromObject(JSONObject jsonObject) {
        // The id field is read from the "uid" key, not from "id".
        id = JsonUtil.getStringFromJson(jsonObject,"uid");
        nickname = JsonUtil.getStringFromJson(jsonObject, "nickname");
        avatar = JsonUtil.getStringFromJson(jsonObject, "avatar");
        auth_token = JsonUtil.getStringFromJson(jsonObject, "auth_token");
        return this;
    }
}
