package com.fz.childmodule.mine.personInfo.location;

import com.fz.lib.childbase.data.IKeep;

/**
 * A located position: address parts, coordinates, speed and heading, and whether it lies in
 * China.
 */
public class FZLocationInfo implements IKeep {
    public String province;
    public String cityCode;
    public String city;
    public String district;
    public int streetNumber;
    public String street;
    public double latitude;
    public double lontitude;
    public float speed;
    public float direction;
    public boolean mIsInChina;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreetNumber(int streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLontitude() {
        return lontitude;
    }

    public void setLontitude(double lontitude) {
        this.lontitude = lontitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }
}
