package com.prilavex.child.peiyin.services.location;

/**
 * 获取用户位置  接口
 *
 */
public interface OnLocationListener {

	/**
	 * 
	 * @param time 获取位置信息的时间
	 * @param locationInfo null：获取位置信息失败
	 */
	public void onLocationInfoCallback( String time, LocationInfo locationInfo );
}
