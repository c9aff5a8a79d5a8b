/*
 * Callback that receives a location's address text, longitude and latitude.
 */
package com.fz.childmodule.service.data;

import androidx.annotation.Keep;

/**
 * 类描述:定位接收接口
 */
@Keep
public interface ILocationListener {
    void onLocationInfoResponse(String addrString, double lon, double lat);
}
