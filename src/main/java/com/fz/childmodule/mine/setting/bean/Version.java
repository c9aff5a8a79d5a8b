/*
 * Update information from the server, plus a startup flag that is read and written through Utils
 * integer storage under one constant string.
 */
package com.fz.childmodule.mine.setting.bean;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.lib.childbase.utils.Utils;

import java.io.Serializable;

@Keep
public class Version implements Serializable {
    /**
     * The same string serves as both storage name and key in the Utils calls below.
     */
    public static final String VERSION_OPEN_STRATE_FLASH_NAME = "VersionOpenStrateFlash";
    public static final String VERSION_OPEN_STRATE_FLASH_KEY = "VersionOpenStrateFlash";

    public int versioncode;//app版本号
    public int keyupdate; //app安全密匙是否需要更新
    public String version;//app版本名称
    public String info;//app版本更新信息
    public String download;  //app下载的地址
    public long timestamp;//时间戳
    public int pcdn_open;//是否开启pcdn加速下载
    public String pcdn_url;//pcdn加速下载地址
    public int open_hwpay;//是否支持华为应用内支付     1支持
    /**
     * Starts at 1 on construction.
     */
    public int strate_flash = 1;//app启动分流策略
    public static final long serialVersionUID = 1L;

    public boolean isOpenHuaWeiPay() {
        return open_hwpay == 1;
    }

    /**
     * A stored value of 1 or more, or nothing stored with 1 as the fallback argument, gives true;
     * 0 or a negative value gives false.
     */
    public boolean openStrateFlashFlag() {
        return Utils.getInt(MineProviderManager.getInstance().mPlatformProvider.getApplication(),
                VERSION_OPEN_STRATE_FLASH_NAME, VERSION_OPEN_STRATE_FLASH_KEY, 1) >= 1;
    }

    /**
     * Persists this object's strate_flash, so a later openStrateFlashFlag call reads it back.
     */
    public void saveOpenStrateFlashFlag() {
        Utils.saveInt(MineProviderManager.getInstance().mPlatformProvider.getApplication(),
                VERSION_OPEN_STRATE_FLASH_NAME, VERSION_OPEN_STRATE_FLASH_KEY, strate_flash);
    }

}
