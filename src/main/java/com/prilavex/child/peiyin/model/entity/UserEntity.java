/*
 * Extends GuestEntity with an email field. It reads email alongside the inherited fields and can
 * reset all of them to empty strings.
 */
package com.prilavex.child.peiyin.model.entity;

import com.prilavex.child.peiyin.util.JsonFieldReader;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEntity extends GuestEntity {
    private static final long serialVersionUID = 1L;
    public String email = "";
    @Override
    public JSONObject convertJsonObject() throws JSONException {
        return null;
    }

    /**
     * Repeats the parent's four reads, including id from "uid", instead of calling super. A change
     * to GuestEntity's keys must therefore be mirrored here. Returns this.
     */
    @Override
    public Object convertEntityFromObject(JSONObject json) {
        this.id = JsonFieldReader.readString (json, "uid");
        this.nickname = JsonFieldReader.readString(json, "nickname");
        this.avatar = JsonFieldReader.readString (json, "avatar");
        this.auth_token = JsonFieldReader.readString (json, "auth_token");
        this.email = JsonFieldReader.readString (json, "email");
        return this;
    }

    /**
     * Resets every field to "", the same values they start with, not to null.
     */
    public void setEntityNull(){
         id = "";
         nickname = "";
         avatar = "";
         auth_token = "";
         email = "";
    }
}
