/*
 * Resolves region codes and names from a bundled raw JSON resource. init keeps the provinces as
 * JSON text and the cities as a code-to-name map; every getter reloads them if they are missing.
 * Also strips school and city strings for display.
 */
package com.prilavex.child.peiyin.util;

import android.content.Context;

import com.welvonor.publicutils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.view.CLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LocationUtil {

	/**
	 * 关于位置选择的操作
	 * 1，保存省份和城市json文件到内存
	 * 2，从存储空间获取省份或城市
	 */
	private static final String TAG = "LocationUtil";
	
	/**
	 * JSON text taken from key "100" of the resource; looked up by the first two characters of a
	 * code.
	 */
	private static String fileContentProvince;
	/**
	 * Map from city code to city name, parsed from key "101" with the shared Gson.
	 */
	private static HashMap<String, String> cityMap;

	public static void init(Context context) {
		String alljson=AppUtils.getRawContent(context, R.raw.unidic);
		fileContentProvince=AppUtils.getValueFromJson(alljson, "100");
		String stemp = AppUtils.getValueFromJson(alljson,"101");

		cityMap = NetInterface
				.getGson()
				.fromJson(
						stemp,
						new TypeToken<HashMap<String, String>>() {
						}.getType());
	}
	public static String getProvince(String province_code){
		if(province_code == null || province_code.equals("0") || province_code.equals("null"))
			return "";
		// Lazy reload: works even if init was never called, provided the application singleton
		// exists.
		if(StringUtils.isAllWhiteSpace(fileContentProvince)){
			init(IShowDubbingApplication.getInstance().getApplicationContext());
		}
		StringBuffer strb = new StringBuffer();
		// Only the first two characters pick the province, so a code like "110105" looks up "11";
		// a code shorter than two characters throws.
		strb.append(AppUtils.getValueFromJson(fileContentProvince, province_code.substring(0,2)));
		return strb.toString();
	}
	
	public static String getCityCode(String cityStr){
		// Blank input and unmatched names both return "0".
		if(StringUtils.isAllWhiteSpace(cityStr))
			return "0";
		if(cityMap == null){
			init(IShowDubbingApplication.getInstance().getApplicationContext());
		}
		// Reverse lookup is a linear scan by name; if two codes share a name, whichever the
		// HashMap iterates first is returned.
		for(Map.Entry<String, String> entry : cityMap.entrySet()){
			if(cityStr.equals(entry.getValue())){
				CLog.v(TAG, "getCityCode:" + entry.getKey());
				return entry.getKey();
			}
		}
		return "0";
	}
	
	public static String getCityFull(String cityCode){
		if(cityCode == null || cityCode.equals("0") || cityCode.equals("null"))
			return "";
		if((cityMap == null) || StringUtils.isAllWhiteSpace(fileContentProvince)){
			init(IShowDubbingApplication.getInstance().getApplicationContext());
		}

		StringBuffer strb = new StringBuffer();
		String provincestr = AppUtils.getValueFromJson(fileContentProvince,
				cityCode.substring(0, 2));
		strb.append(provincestr);

		// The full code is the city key; if no city matches, only the province text is returned,
		// with no "·" separator.
		String citystr = cityMap.get(cityCode);
		if (citystr != null) {
			strb.append("·" + citystr);
		} 
		return strb.toString();
		
	}

	public static String getSchoolStr(String oldschoolname) {
		if(oldschoolname == null || oldschoolname.isEmpty())
			return "";
		String newSchool = "";
		// Keeps the text after the first '@', so "12@Central School" becomes "Central School";
		// with no '@' the index is -1 and the whole string is returned.
		int index = oldschoolname.indexOf("@");
		
		try {
			newSchool = oldschoolname.substring(index+1, oldschoolname.length());
		} catch (IndexOutOfBoundsException e) {
			return newSchool;
		}
		
		return newSchool;
	}

	public static String getCityWithoutEnd(Context context, String city) {
		// Drops only the last character when the name ends with the R.string.city suffix; null,
		// empty or non-matching input is returned unchanged.
		if (city== null ||city.length() < 1 || !city.endsWith(context.getString(R.string.city))) {
			return city;
		} else
			return city.substring(0, city.length() - 1);
	}
}
