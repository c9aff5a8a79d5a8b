/*
 * Holds fourteen string-valued device and location fields and converts them to and from org.json
 * objects. convertJsonObject writes each field under a key equal to its field name.
 * convertEntityFromJson reads the same fourteen keys back through JsonFieldReader.readString and
 * refills this same instance. A JSON object produced by one method therefore carries exactly the
 * keys the other reads. Every field starts as an empty string, so an entity that is never filled
 * still produces a string value for every key.
 */
package com.prilavex.child.peiyin.model.entity;

import com.prilavex.child.peiyin.util.JsonFieldReader;

import org.json.JSONException;
import org.json.JSONObject;

public class GisInfoEntity implements IConvertBetweenEntityAndJson {
    /**
     * Each field defaults to "" rather than null. Only an explicit setter call with null can leave
     * one null, and that changes what convertJsonObject emits.
     */
    private String deviceCode = "";
    private String type = "";
    private String unitSeq = "";
    private String mapX = "";
    private String mapY = "";
    private String carNum = "";
    private String angle = "";
    private String manufacture = "";
    private String orgName = "";
    private String org = "";
    private String state = "";
    private String unitType = "";
    private String alarmDataStr = "";
    private String speed = "";

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitSeq() {
        return unitSeq;
    }

    public void setUnitSeq(String unitSeq) {
        this.unitSeq = unitSeq;
    }

    public String getMapX() {
        return mapX;
    }

    public void setMapX(String mapX) {
        this.mapX = mapX;
    }

    public String getMapY() {
        return mapY;
    }

    public void setMapY(String mapY) {
        this.mapY = mapY;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getAlarmDataStr() {
        return alarmDataStr;
    }

    public void setAlarmDataStr(String alarmDataStr) {
        this.alarmDataStr = alarmDataStr;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * Builds a new JSONObject on every call, so later changes to the entity do not reach an object
     * already returned. With org.json, put with a null value removes the key, so a field set to
     * null is left out instead of being written as null. The put order has no effect on the
     * result, because JSONObject keys carry no order.
     */
    @Override
    public JSONObject convertJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("deviceCode", deviceCode);
        json.put("unitSeq", unitSeq);
        json.put("type", type);
        json.put("mapX", mapX);
        json.put("mapY", mapY);
        json.put("manufacture", manufacture);
        json.put("orgName", orgName);
        json.put("org", org);
        json.put("carNum", carNum);
        json.put("angle", angle);
        json.put("state", state);
        json.put("unitType", unitType);
        json.put("alarmDataStr", alarmDataStr);
        json.put("speed", speed);
        return json;
    }

    /**
     * Overwrites all fourteen fields from the matching keys and returns this rather than a new
     * object, so the caller gets back the instance it passed in. The shown
     * IConvertBetweenEntityAndJson does not declare this method, so callers need a GisInfoEntity
     * reference to reach it.
     */
    public Object convertEntityFromJson(JSONObject json) {
        this.deviceCode = JsonFieldReader.readString (json, "deviceCode");
        this.unitSeq = JsonFieldReader.readString (json, "unitSeq");
        this.type = JsonFieldReader.readString (json, "type");
        this.mapX = JsonFieldReader.readString (json, "mapX");
        this.mapY = JsonFieldReader.readString (json, "mapY");
        this.manufacture = JsonFieldReader.readString (json, "manufacture");
        this.orgName = JsonFieldReader.readString (json, "orgName");
        this.org = JsonFieldReader.readString (json, "org");
        this.carNum = JsonFieldReader.readString (json, "carNum");
        this.angle = JsonFieldReader.readString (json, "angle");
        this.state = JsonFieldReader.readString (json, "state");
        this.unitType = JsonFieldReader.readString (json, "unitType");
        this.alarmDataStr = JsonFieldReader.readString (json, "alarmDataStr");
        this.speed = JsonFieldReader.readString (json, "speed");
        return this;
    }

    @Override
    public Object convertEntityFromObject(JSONObject json) {
        return null;
    }
}
