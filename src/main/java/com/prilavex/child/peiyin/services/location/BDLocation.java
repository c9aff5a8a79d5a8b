/*
 * Wraps a Baidu LocationClient so callers can run repeated positioning or take a single fix, and
 * turns each Baidu result into a LocationInfo for an OnLocationListener. The constructor builds
 * the client from the application context and registers the inner listener. start applies the
 * options and then starts the client. getLocationInfo calls start with a 500 ms interval and then
 * sets a flag. The listener clears that flag and stops the client when the next result arrives.
 */
package com.prilavex.child.peiyin.services.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.view.CLog;

/**
 * 实现实时定位
 */
public class BDLocation {


	private static final String TAG = "BDLocation";
	
	
	/**
	 * Stays null when the application context is null; start then returns false, and stop does
	 * nothing.
	 */
	public LocationClient locationClient = null;
	
	public GeofenceClient mGeofenceClient;
	
	public MyLocationListener myLocationListener;
	
	//是否为单次获取位置请求，收到结果后停止定位
	private boolean isGetLocation;
	
	private OnLocationListener onLocationListener;
	
	public BDLocation(OnLocationListener listener){
		
		Context context = IShowDubbingApplication.getInstance().getApplicationContext();
		if (context != null) {
			locationClient = new LocationClient(context);
			mGeofenceClient= new GeofenceClient(context);
			myLocationListener = new MyLocationListener();
			locationClient.registerLocationListener(myLocationListener);
		}
		onLocationListener = listener;
	}
	
	private void initLocation(int spanTime, boolean needAddress) {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("gcj02");// 设置坐标类型为gcj02
		// 设置发起定位请求的间隔时间，不大于0时为1000ms
		int mSpanTime = spanTime > 0 ? spanTime : 1000;
		option.setScanSpan(mSpanTime);
		// 设置是否需要地址信息
		option.setIsNeedAddress(needAddress);
		locationClient.setLocOption(option);
	}

	/**
	 * 开启定位服务
	 * @param spanTime 定位间隔(ms)，不大于0时使用1000ms
	 * @param needAddress true：包含地址信息；false：不包含
	 * @return 是否开启定位服务成功
	 */
	public boolean start(int spanTime, boolean needAddress){
		if(locationClient == null){
			return false;
		}
		initLocation(spanTime, needAddress);
		locationClient.start();
		return true;
	}
	
	/**
	 * 停止定位服务
	 */
	public void stop(){
		if(locationClient != null){
			locationClient.stop();
		}
	}
	
	/**
	 * 获取一次本地位置信息，收到结果后自动停止定位
	 * @return 是否成功开启定位
	 */
	public boolean getLocationInfo(boolean needAddress){
		
		boolean b = start(500, needAddress);
		if(!b){
			CLog.d(TAG, "getLocationInfo");
			return false;
		}
		// Set only when start succeeded, so a failed start leaves continuous mode untouched.
		isGetLocation = true;
		return true;
	}
	
	

	public class MyLocationListener implements BDLocationListener {
		
		@Override
		public void onReceiveLocation(com.baidu.location.BDLocation bdLocation) {
			
			// In single-shot mode the client is stopped before the callback, so no further fixes
			// are requested after this one.
			if (isGetLocation){
				BDLocation.this.stop();
				isGetLocation = false;
			}
			
			if(onLocationListener != null){
				// The time comes straight from the Baidu result, and the address fields are copied
				// into a new LocationInfo.
				onLocationListener.onLocationInfoCallback(bdLocation.getTime(), getLocationInfo(bdLocation));
			}
		}
		
		/**
		 * Returns null for a null input. Otherwise it builds a new LocationInfo field by field
		 * from the Baidu result, with coordinates in the gcj02 type set in initLocation.
		 */
		private LocationInfo getLocationInfo( com.baidu.location.BDLocation myLocation){
		
			LocationInfo locationInfo = null;
			if(myLocation != null){
				locationInfo = new LocationInfo();
				locationInfo.setProvince(myLocation.getProvince());
				locationInfo.setCityCode(myLocation.getCityCode());
				locationInfo.setCity(myLocation.getCity());
				locationInfo.setDistrict(myLocation.getDistrict());
				locationInfo.setStreetNumber(myLocation.getSatelliteNumber());
				locationInfo.setStreet(myLocation.getStreet());
				locationInfo.setLatitude(myLocation.getLatitude());
				locationInfo.setLontitude(myLocation.getLongitude());
				locationInfo.setSpeed(myLocation.getSpeed());
				locationInfo.setDirection(myLocation.getDirection());
			}
			return locationInfo;
		}
	}

}
