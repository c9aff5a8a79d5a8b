/*
 * Models a device channel record that converts to and from JSON. convertEntityFromObject fills
 * nineteen fields from same-named keys and returns the same instance, while convertJsonObject
 * writes seventeen keys back, so state and carNum are read but never written. Fields outside both
 * lists, such as channelClass, deviceName, sn or devIp, change only through their setters. The
 * getters and setters give plain access to every field without checks.
 */
package com.prilavex.child.peiyin.net.entity;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both directions of IConvertBetweenEntityAndJson, unlike several sibling entities here
 * whose convertJsonObject returns null.
 */
public class ChannelEntity implements IConvertBetweenEntityAndJson {
	/**
	 * Every field starts with a non-null default, so a fresh instance serializes every key; only a
	 * setter can bring in null.
	 */
	private String channelClass = "";// 类型
	private int channelNum = 0;// 通道码
	private String deviceCode = "";// 设备号
	private int deviceType = 0;// 设备类型
	private String deviceName = "";// 设备名称
	/**
	 * belongedDeviceType, belongedDeviceCategory, resSubType, radiateType and targetType have no
	 * JSON mapping in either direction, so only their setters fill them.
	 */
	private String belongedDeviceType = "";
	private String belongedDeviceCategory = "";
	private int type = 0;// 业务类型
	private String unitSeq = "";// 业务编码
	/**
	 * mapX and mapY are boxed Double, so a setter can store null, and put with a null value
	 * removes the key from the output object.
	 */
	private Double mapX = 0.0;// 东经
	private Double mapY = 0.0;// 北纬
	private String name = "";// 设备名称（位置名称）
	private String hdFlag = "";// 高清标志
	private String manufacture = "";// 设备制造商
	private String orgName = "";// 所属单位
	private String org = "";// 所属单位ID
	private String resSubType = "";
	private String radiateType = "";
	private String targetType = "";
	/**
	 * The fault, defence-line and shine fields below are likewise reachable only through
	 * accessors.
	 */
	private String faultCause = "";// 故障原因
	private String defenseLineStr = "";// 防区信息
	private String shineRange = "";// 照亮范围
	private String shineDistance = "";// 照亮距离
	private String shineAngle = "";// 照亮角度
	private int state = 0;//状态
	private String direction = "";//方向
	private String sn = "";//设备sn
	private String cameraModel = "";//摄像机型号
	private String cameraManfac = "";//摄像机制造商
	private String supportViewDomain = "";//视图控制组件指示
	private String devIp = "";//ip地址
	private String location = "";//位置名称
	private String maintainCount = "";//维护次数
	private String carName = "";//车辆识别号(工程车（型号）)
	private String userId = "";//车辆负责人ID
	private String mapId = "";//地图ID
	private String carNum = "" ;//车牌号

	/**
	 * Builds a fresh JSONObject on each call, so changes to the returned object never reach this
	 * entity.
	 */
	@Override
	public JSONObject convertJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("channelNum", channelNum);
		jsonObject.put("deviceCode", deviceCode);
		jsonObject.put("deviceType", deviceType);
		// Without this branch a null unitSeq would make put remove the key; JSONObject.NULL keeps
		// "unitSeq" present with an explicit JSON null, so a receiver always finds the key.
		if(unitSeq == null){
			jsonObject.put("unitSeq", JSONObject.NULL);
		}else{
			jsonObject.put("unitSeq", unitSeq);
		}
		jsonObject.put("type", type);
		// A NaN or infinite mapX or mapY makes put throw JSONException, and the method then
		// returns no object.
		jsonObject.put("mapX", mapX);
		jsonObject.put("mapY", mapY);
		jsonObject.put("name", name);
		jsonObject.put("location", location);
		jsonObject.put("hdFlag", hdFlag);
		jsonObject.put("manufacture", manufacture);
		jsonObject.put("maintainCount", maintainCount);
		jsonObject.put("orgName", orgName);
		jsonObject.put("org", org);
		jsonObject.put("userId", userId);
		jsonObject.put("mapId", mapId);
		jsonObject.put("carName", carName);
		return jsonObject;
	}

	/**
	 * Every mapped field is assigned on each call, so a reused instance holds nothing stale from
	 * these keys, while unmapped fields such as channelClass keep their earlier values; returns
	 * this.
	 */
	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		// Only channelNum, deviceType, type and state come through getIntFromJson and the
		// coordinates through getDoubleFromJson; everything else, even maintainCount, is read as a
		// string.
		channelNum = JsonUtil.getIntFromJson(jsonObject, "channelNum");
		deviceCode = JsonUtil.getStringFromJson(jsonObject, "deviceCode");
		deviceType = JsonUtil.getIntFromJson(jsonObject, "deviceType");
		unitSeq = JsonUtil.getStringFromJson(jsonObject, "unitSeq");
		type = JsonUtil.getIntFromJson(jsonObject, "type");
		mapX = JsonUtil.getDoubleFromJson(jsonObject, "mapX");
		mapY = JsonUtil.getDoubleFromJson(jsonObject, "mapY");
		name = JsonUtil.getStringFromJson(jsonObject, "name");
		location = JsonUtil.getStringFromJson(jsonObject, "location");
		hdFlag = JsonUtil.getStringFromJson(jsonObject, "hdFlag");
		manufacture = JsonUtil.getStringFromJson(jsonObject, "manufacture");
		maintainCount = JsonUtil.getStringFromJson(jsonObject, "maintainCount");
		orgName = JsonUtil.getStringFromJson(jsonObject, "orgName");
		org = JsonUtil.getStringFromJson(jsonObject, "org");
		userId = JsonUtil.getStringFromJson(jsonObject, "userId");
		mapId = JsonUtil.getStringFromJson(jsonObject, "mapId");
		carName = JsonUtil.getStringFromJson(jsonObject, "carName");
		// state and carNum are parsed here but left out of convertJsonObject, so a read followed
		// by a write drops them.
		state = JsonUtil.getIntFromJson(jsonObject,"state");
		carNum = JsonUtil.getStringFromJson(jsonObject,"carNum");
		return this;
	}

	/**
	 * The accessors below neither validate nor copy, and a setter may store null, which
	 * convertJsonObject hands to put unchanged for every field except unitSeq.
	 */
	public String getChannelClass() {
		return channelClass;
	}

	public void setChannelClass(String channelClass) {
		this.channelClass = channelClass;
	}

	public int getChannelNum() {
		return channelNum;
	}

	public void setChannelNum(int channelNum) {
		this.channelNum = channelNum;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * deviceName is neither parsed nor serialized, unlike name, which carries the JSON "name" key.
	 */
	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getBelongedDeviceType() {
		return belongedDeviceType;
	}

	public void setBelongedDeviceType(String belongedDeviceType) {
		this.belongedDeviceType = belongedDeviceType;
	}

	public String getBelongedDeviceCategory() {
		return belongedDeviceCategory;
	}

	public void setBelongedDeviceCategory(String belongedDeviceCategory) {
		this.belongedDeviceCategory = belongedDeviceCategory;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUnitSeq() {
		return unitSeq;
	}

	/**
	 * setUnitSeq(null) gives the one null that convertJsonObject writes as an explicit JSON null
	 * rather than dropping the key.
	 */
	public void setUnitSeq(String unitSeq) {
		this.unitSeq = unitSeq;
	}

	/**
	 * Returns the boxed value, so a caller that unboxes it gets a NullPointerException after
	 * setMapX(null).
	 */
	public Double getMapX() {
		return mapX;
	}

	public void setMapX(Double mapX) {
		this.mapX = mapX;
	}

	public Double getMapY() {
		return mapY;
	}

	public void setMapY(Double mapY) {
		this.mapY = mapY;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHdFlag() {
		return hdFlag;
	}

	public void setHdFlag(String hdFlag) {
		this.hdFlag = hdFlag;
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

	public String getResSubType() {
		return resSubType;
	}

	public void setResSubType(String resSubType) {
		this.resSubType = resSubType;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getRadiateType() {
		return radiateType;
	}

	public void setRadiateType(String radiateType) {
		this.radiateType = radiateType;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getFaultCause() {
		return faultCause;
	}

	public void setFaultCause(String faultCause) {
		this.faultCause = faultCause;
	}

	public String getDefenseLineStr() {
		return defenseLineStr;
	}

	public void setDefenseLineStr(String defenseLineStr) {
		this.defenseLineStr = defenseLineStr;
	}

	public String getShineRange() {
		return shineRange;
	}

	public void setShineRange(String shineRange) {
		this.shineRange = shineRange;
	}

	public String getShineDistance() {
		return shineDistance;
	}

	public void setShineDistance(String shineDistance) {
		this.shineDistance = shineDistance;
	}

	public String getShineAngle() {
		return shineAngle;
	}

	public void setShineAngle(String shineAngle) {
		this.shineAngle = shineAngle;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getCameraModel() {
		return cameraModel;
	}

	public void setCameraModel(String cameraModel) {
		this.cameraModel = cameraModel;
	}

	public String getCameraManfac() {
		return cameraManfac;
	}

	public void setCameraManfac(String cameraManfac) {
		this.cameraManfac = cameraManfac;
	}

	public String getSupportViewDomain() {
		return supportViewDomain;
	}

	public void setSupportViewDomain(String supportViewDomain) {
		this.supportViewDomain = supportViewDomain;
	}

	public String getDevIp() {
		return devIp;
	}

	public void setDevIp(String devIp) {
		this.devIp = devIp;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getMaintainCount() {
		return maintainCount;
	}

	public void setMaintainCount(String maintainCount) {
		this.maintainCount = maintainCount;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMapId() {
		return mapId;
	}

	public void setMapId(String mapId) {
		this.mapId = mapId;
	}

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}
}
