/*
 * Wraps the Baidu location SDK. The constructor builds a LocationClient from the platform
 * Application and registers the inner listener. start applies the options and begins locating.
 * Each result is logged, converted to an FZLocationInfo and passed to the outer
 * FZOnLocationListener. getLocationInfo requests a single result: it sets isGetLocation, so the
 * next callback stops the client and clears the flag. If no Application was available,
 * locationClient stays null, and start and getLocationInfo return false.
 */
package com.fz.childmodule.mine.personInfo.location;

import android.app.Application;
import androidx.annotation.Keep;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fz.childmodule.mine.MineProviderManager;
import com.handmark.pulltorefresh.library.internal.CLog;

/**
 * 百度定位服务类
 */
@Keep
public class FZBDLocation {
    private static final String TAG = "FZBDLocation";
    public LocationClient locationClient;    //定位sdk 核心
    public MyLocationListener myLocationListener;  //自定义的百度定位监听器
    /**
     * Set only by getLocationInfo for a one-shot request, and cleared by the listener once the
     * first result arrives and the client is stopped.
     */
    private boolean isGetLocation;
    private FZOnLocationListener onLocationListener;   //外部传入的监听器

    /**
     * Returns false and does nothing when the constructor had no Application. Otherwise the
     * options are set before start, so the first request already uses them.
     */
    public boolean start(int timeSpan, boolean isNeedAddress) {
        //百度SDK启动获取定位信息
        if (locationClient == null) {
            return false;
        }
        initLocation(timeSpan, isNeedAddress);  //初始化定位选项
        locationClient.start();
        return true;
    }

    public void stop() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public FZBDLocation(FZOnLocationListener onLocationListener) {
        //定位sdk 核心
        Application application = MineProviderManager.getInstance().getmPlatformProvider().getApplication();
        // Without an Application, neither the client nor the listener is created, and start
        // detects this through the null client.
        if (application != null) {
            locationClient = new LocationClient(application);
            //自定义的百度定位监听器
            myLocationListener = new MyLocationListener();
            //注册定位监听器
            locationClient.registerLocationListener(myLocationListener);
        }

        this.onLocationListener = onLocationListener;
    }

    public boolean getLocationInfo(boolean isNeedAddress) {
        // Uses a 500 ms interval, but the listener stops the client after the first result, so
        // this yields one result. On failure it logs and leaves isGetLocation false.
        if (!start(500, isNeedAddress)) {
            CLog.a(TAG, "getLocationInfo");
            return false;
        }
        isGetLocation = true;
        return true;
    }

    private void initLocation(int timeSpan, boolean isNeedAddress) {
        //设置定位选项
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);  //设置定位模式

        option.setCoorType("gcj02");        //设置返回经纬度坐标系

        // Values of zero or below fall back to 1000 ms. For example, getLocationInfo's 500 is
        // kept, while 0 becomes 1000.
        option.setScanSpan(timeSpan <= 0 ? 1000 : timeSpan);  //设置发起定位请求时间间隔,(ms)

        //设置是否需要地址信息
        option.setIsNeedAddress(isNeedAddress);

        option.setPriority(2); //设置定位优先级

        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);


        locationClient.setLocOption(option);
    }

    /**
     * 实现百度定位监听器
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * 定位请求回调函数，在收到定位数据后，会接收定位数据
         *
         * @param location 定位结果 {@link BDLocation}
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取定位类型、定位错误返回码
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());    //获取定位时间
            sb.append("\nerror code : ");
            sb.append(location.getLocType());    //获取定位类型
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());    //获取纬度信息
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());    //获取经度信息
            sb.append("\nradius : ");
            sb.append(location.getRadius());    //获取定位精准度
            //GPS定位成功
            if (location.getLocType() == 61) {
                // Speed, satellite count and direction are appended only in this branch.
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());    //获取速度
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());    //获取卫星数
                sb.append("\ndirection : ");
                sb.append(location.getDirection());    //获取方向
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());    //获取地址信息
                sb.append(location.getDirection());    //获取方向
                //网络定位成功
            } else if (location.getLocType() == 161) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());    //获取地址信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());    //获取运营商信息
            }
            // The summary is only logged; the outer listener gets the converted location, not this
            // text.
            CLog.a(TAG, sb.toString());

            // Only a getLocationInfo request stops the client here, while a plain start keeps
            // delivering results at its interval.
            if (isGetLocation) {
                stop();
                isGetLocation = false;
            }
            // With no outer listener, results are only logged.
            if (onLocationListener != null) {
                onLocationListener.onLocationResult(location.getTime(), toLocationInfo(location));
            }
        }

        /**
         * Copies the Baidu fields into a new FZLocationInfo, and returns null for a null location.
         */
        private FZLocationInfo toLocationInfo(BDLocation bdLocation) {
            if (bdLocation == null) {
                return null;
            }
            FZLocationInfo fzLocation = new FZLocationInfo();
            fzLocation.setProvince(bdLocation.getProvince());
            fzLocation.setCityCode(bdLocation.getCityCode());
            fzLocation.setCity(bdLocation.getCity());
            fzLocation.setDistrict(bdLocation.getDistrict());
            fzLocation.setStreetNumber(bdLocation.getSatelliteNumber());
            fzLocation.setStreet(bdLocation.getStreet());
            fzLocation.setLatitude(bdLocation.getLatitude());
            fzLocation.setLontitude(bdLocation.getLongitude());
            fzLocation.setSpeed(bdLocation.getSpeed());
            fzLocation.setDirection(bdLocation.getDirection());
            //位置是否在国内
            fzLocation.mIsInChina = bdLocation.getLocationWhere() == 1;
            return fzLocation;
        }

    }
}
