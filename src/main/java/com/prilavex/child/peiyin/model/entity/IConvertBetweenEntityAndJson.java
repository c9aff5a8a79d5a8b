package com.prilavex.child.peiyin.model.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json实体类
 */
public interface IConvertBetweenEntityAndJson {
    /** 转换为JSON对象 */
    public JSONObject convertJsonObject() throws JSONException;

    /** 填充对象成员 */
    public Object convertEntityFromObject(JSONObject o);

}
