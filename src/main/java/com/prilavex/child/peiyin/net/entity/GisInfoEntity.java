/*
 * Carries a map position and status record for a device or vehicle as strings, converting to and
 * from JSON. convertJsonObject writes all fourteen fields under same-named keys, and
 * convertEntityFromJson reads the same fourteen keys back, so the two directions match. The
 * interface method convertEntityFromObject returns null and reads nothing, so parsing has to go
 * through convertEntityFromJson.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GisInfoEntity implements IConvertBetweenEntityAndJson {
	private String deviceCode = "";// 设备号
	private String type = "";// 业务类型
	private String unitSeq = "";// 业务编码
	/**
	 * Coordinates, angle and speed are strings here, unlike the Double coordinates in
	 * ChannelEntity, so any numeric parsing falls to the caller.
	 */
	private String mapX = "";// 东经
	private String mapY = "";// 北纬
	private String carNum = "";// 车牌号
	private String angle = "";// 角度
	private String manufacture = "";// 制造商
	private String orgName = "";// 所属单位
	private String org = "";
	/**
	 * state and unitType hold whatever string the JSON supplies; this class maps them to nothing.
	 */
	private String state = "";
	private String unitType = "";
	private String alarmDataStr = "";
	private String speed = "";

	public String getDeviceCode() {
		return deviceCode;
	}

	/**
	 * Setters store values as given, including null, and a null field makes put in
	 * convertJsonObject remove that key instead of writing it.
	 */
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
	 * Every value is a String, so no numeric check in put applies, and a key goes missing only
	 * when its field is null.
	 */
	@Override
	public JSONObject convertJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("deviceCode", deviceCode);
		jsonObject.put("unitSeq", unitSeq);
		jsonObject.put("type", type);
		jsonObject.put("mapX", mapX);
		jsonObject.put("mapY", mapY);
		jsonObject.put("manufacture", manufacture);
		jsonObject.put("orgName", orgName);
		jsonObject.put("org", org);
		jsonObject.put("carNum", carNum);
		jsonObject.put("angle", angle);
		jsonObject.put("state", state);
		jsonObject.put("unitType", unitType);
		jsonObject.put("alarmDataStr", alarmDataStr);
		jsonObject.put("speed", speed);
		return jsonObject;
	}

	/**
	 * Not part of the interface; it assigns all fourteen fields from their keys and returns this,
	 * so a reused instance keeps nothing from earlier parses.
	 */
	public Object convertEntityFromJson(JSONObject jsonObject) {
		deviceCode = JsonUtil.getStringFromJson(jsonObject, "deviceCode");
		unitSeq = JsonUtil.getStringFromJson(jsonObject, "unitSeq");
		type = JsonUtil.getStringFromJson(jsonObject, "type");
		mapX = JsonUtil.getStringFromJson(jsonObject, "mapX");
		mapY = JsonUtil.getStringFromJson(jsonObject, "mapY");
		manufacture = JsonUtil.getStringFromJson(jsonObject, "manufacture");
		orgName = JsonUtil.getStringFromJson(jsonObject, "orgName");
		org = JsonUtil.getStringFromJson(jsonObject, "org");
		carNum = JsonUtil.getStringFromJson(jsonObject, "carNum");
		angle = JsonUtil.getStringFromJson(jsonObject, "angle");
		state = JsonUtil.getStringFromJson(jsonObject, "state");
		unitType = JsonUtil.getStringFromJson(jsonObject, "unitType");
		alarmDataStr = JsonUtil.getStringFromJson(jsonObject, "alarmDataStr");
		speed = JsonUtil.getStringFromJson(jsonObject, "speed");
		return this;
	}

	/**
	 * Returns null without reading the object, so code holding this only as
	 * IConvertBetweenEntityAndJson gets no data through the interface.
	 */
	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		return null;
	}

}
