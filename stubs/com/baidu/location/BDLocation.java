// Stand-in for the Baidu location SDK (com.baidu.location), not served by Maven.
// A location result. The stand-in only ever makes failed results: no position (the SDK's
// Double.MIN_VALUE), no address, location type 63 (network error), where-unknown (2).
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkException = 63;
    public static final int TypeNetWorkLocation = 161;
    public static final int LOCATION_WHERE_UNKNOW = 2;

    private final int mLocType;
    private final String mTime;

    public BDLocation(int locType) {
        mLocType = locType;
        mTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public int getLocType() {
        return mLocType;
    }

    public String getTime() {
        return mTime;
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public float getRadius() {
        return 0f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public float getDirection() {
        return 0f;
    }

    public String getAddrStr() {
        return null;
    }

    public int getOperators() {
        return 0;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public int getLocationWhere() {
        return LOCATION_WHERE_UNKNOW;
    }
}
