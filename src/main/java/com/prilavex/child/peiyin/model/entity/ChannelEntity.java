/*
 * Converts a device channel record between org.json objects and fields. convertJsonObject writes a
 * subset of the fields; convertEntityFromObject reads keys through JsonFieldReader into the fields
 * and returns the same instance. The other fields are set only through setters. Fields start as ""
 * or 0, so anything not assigned keeps that default.
 */
package com.prilavex.child.peiyin.model.entity;

import com.prilavex.child.peiyin.util.JsonFieldReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelEntity implements IConvertBetweenEntityAndJson {

    /**
     * Set only through its setter; neither JSON method reads or writes it.
     */
    private String channelClass = "";
    private int channelNum = 0;
    private String deviceCode = "";
    private int deviceType = 0;
    private String deviceName = "";
    private String belongedDeviceType = "";
    private String belongedDeviceCategory = "";
    /**
     * Written and read under the JSON key "type".
     */
    private int type = 0;
    private String unitSeq = "";
    /**
     * Boxed Double, so a setter can store null; org.json drops a key whose put value is null, so
     * mapX would then be missing from the output.
     */
    private Double mapX = 0d;
    private Double mapY = 0d;
    private String name = "";
    private String hdFlag = "";
    private String manufacture = "";
    private String orgName = "";
    private String org = "";
    private String resSubType = "";
    private String radiateType = "";
    private String targetType = "";
    private String faultCause = "";
    private String defenseLineStr = "";
    private String shineRange = "";
    private String shineDistance = "";
    private String shineAngle = "";
    /**
     * Read from JSON under "state" but not written by convertJsonObject.
     */
    private int state = 0;
    private String direction = "";
    private String sn = "";
    private String cameraModel = "";
    private String cameraManfac = "";
    private String supportViewDomain = "";
    private String devIp = "";
    private String location = "";
    private String maintainCount = "";
    private String carName = "";
    private String userId = "";
    private String mapId = "";
    /**
     * Read from JSON under "carNum" but not written by convertJsonObject, like state.
     */
    private String carNum  = "";

    /**
     * Builds a new JSONObject on each call with 17 keys. JSONException comes from org.json put,
     * which rejects non-finite doubles such as a NaN mapX. String fields that are null drop their
     * key, because put with a null value removes it.
     */
    @Override
    public JSONObject convertJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channelNum", channelNum);
        jsonObject.put("deviceCode", deviceCode);
        jsonObject.put("deviceType", deviceType);
        // Only unitSeq gets this guard: JSONObject.NULL keeps the key present with a JSON null
        // value, where put(key, null) would leave the key out.
        if (unitSeq == null) {
            jsonObject.put("unitSeq", JSONObject.NULL);
        } else {
            jsonObject.put("unitSeq", unitSeq);
        }
        jsonObject.put("type", type);
        // mapX and mapY go in as Double objects, so a null removes the key and NaN or infinity
        // throws JSONException.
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
     * Overwrites the fields named below from the given object; fields not named, such as
     * deviceName or sn, keep their current values.
     */
    @Override
    public Object convertEntityFromObject(JSONObject jsonObject) {
        // Every value is read through JsonFieldReader, so how a missing or mistyped key is handled
        // depends on that class.
        channelNum = JsonFieldReader.getInt(jsonObject, "channelNum");
        deviceCode = JsonFieldReader.getString(jsonObject, "deviceCode");
        deviceType = JsonFieldReader.getInt(jsonObject, "deviceType");
        unitSeq = JsonFieldReader.getString(jsonObject, "unitSeq");
        type = JsonFieldReader.getInt(jsonObject, "type");
        mapX = JsonFieldReader.getDouble(jsonObject, "mapX");
        mapY = JsonFieldReader.getDouble(jsonObject, "mapY");
        name = JsonFieldReader.getString(jsonObject, "name");
        location = JsonFieldReader.getString(jsonObject, "location");
        hdFlag = JsonFieldReader.getString(jsonObject, "hdFlag");
        manufacture = JsonFieldReader.getString(jsonObject, "manufacture");
        maintainCount = JsonFieldReader.getString(jsonObject, "maintainCount");
        orgName = JsonFieldReader.getString(jsonObject, "orgName");
        org = JsonFieldReader.getString(jsonObject, "org");
        userId = JsonFieldReader.getString(jsonObject, "userId");
        mapId = JsonFieldReader.getString(jsonObject, "mapId");
        carName = JsonFieldReader.getString(jsonObject, "carName");
        // state and carNum are read here but have no counterpart in convertJsonObject, so a round
        // trip through both methods loses them.
        state = JsonFieldReader.getInt(jsonObject, "state");
        carNum = JsonFieldReader.getString(jsonObject, "carNum");
        // Returns this, not a new object, so the caller's instance is the one filled in.
        return this;
    }

    /**
     * Not part of either JSON conversion.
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
     * A null unitSeq is written as a JSON null, not dropped.
     */
    public void setUnitSeq(String unitSeq) {
        this.unitSeq = unitSeq;
    }

    public Double getMapX() {
        return mapX;
    }

    /**
     * Accepts null, and convertJsonObject then omits mapX.
     */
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

    /**
     * Only convertEntityFromObject reads state; convertJsonObject doesn't write it.
     */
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

	/**
	 * Only convertEntityFromObject reads carNum; convertJsonObject doesn't write it.
	 */
	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}
}
