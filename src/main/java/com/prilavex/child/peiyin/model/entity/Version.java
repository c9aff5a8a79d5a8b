/*
 * Carries version details and feature switches as serializable fields, and persists one of them.
 * saveOpenStrateFlashFlag writes this instance's strate_flash to preferences through the
 * application context. The static openStrateFlashFlag reads it back later without needing an
 * instance.
 */
package com.prilavex.child.peiyin.model.entity;

import com.welvonor.publicutils.PreferenceUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;

import java.io.Serializable;

public class Version implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Both strings are passed to PreferenceUtils2, one as the key argument and one as the name
	 * argument; changing either makes reads miss the stored value and fall back to 1.
	 */
	private static final String VERSION_OPEN_STRATE_FLASH_KEY = "VersionOpenStrateFlash";
	private static final String VERSION_OPEN_STRATE_FLASH_NAME = "VersionOpenStrateFlash";
	/**
	 *  Integer,版本号
		String,版本号文本
		String,升级信息文本
	*/
	public String version;
	public int versioncode;
	public String info;
    public String download;
    public int keyupdate;
	/*
	* 启动广告
	* 0：不显示
	* 1：显示
	* */
	public int strate_flash = 1;
	/*
	是否开启华为支付
	*/
	private int open_hwpay;
	/*
	* pcdn开启状态
	* 0：不开启
	* 1：开启
	* */
	public int pcdn_open;
	/*
	* 网页pcdn地址注入
	* */
	public String pcdn_url;
	public long timestamp;

	public void saveOpenStrateFlashFlag() {
		PreferenceUtils2.putInt(IShowDubbingApplication.getInstance().getContext(), VERSION_OPEN_STRATE_FLASH_KEY, VERSION_OPEN_STRATE_FLASH_NAME, strate_flash);
	}

	/**
	 * A missing value reads as 1, so this is true until a value below 1 is saved; 2 also gives
	 * true.
	 */
	public static boolean openStrateFlashFlag() {
		return PreferenceUtils2.getInt(IShowDubbingApplication.getInstance().getContext(), VERSION_OPEN_STRATE_FLASH_KEY, VERSION_OPEN_STRATE_FLASH_NAME, 1) >= 1;
	}

	/**
	 * Only exactly 1 counts, unlike the >= 1 test in openStrateFlashFlag.
	 */
	public boolean isOpenHuaWeiPay() {
		return open_hwpay == 1;
	}
}
