/*
 * Holds version, download and launch settings, and implements UpdateUtils.UpdateInfo to answer
 * whether an update is needed or forced and where its APK lives. needUpdate reads the app's
 * current version from DubbingApplication through FZUtils. The save path joins FileFactory's apk
 * directory with a file name taken from the download URL.
 */
package com.fz.childdubbing.data.bean;

import com.fz.childdubbing.utils.UpdateUtils;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.fileprovider.FileFactory;
import com.fz.lib.utils.FZUtils;
import com.prilavex.child.peiyin.DubbingApplication;

import java.io.File;
import java.io.Serializable;

public class Version implements Serializable, IKeep, UpdateUtils.UpdateInfo {
    /**
     * Fixed at 1 so that compatible field changes do not break reading copies serialized earlier.
     */
    public static final long serialVersionUID = 1;
    public String version;
    public int versioncode;
    public String assignver; // 指定可升级的版本
    public long timestamp;
    public String info;
    public String download;
    public String updateTipsLimit;
    public int keyupdate; //1表示强制升级
    public String openDubWhole;
    public String openDubFace;
    public int open_hlpcdn;
    public String retry_domain;
    public int open_vip; //是否开启开屏广告内的vip按钮
    public int limitInstallCount;//最高提示更新次数
    public String curInstallCount;
    public int auto_click; //开屏广告自动点击
    public int advert_second; // 开屏广告跳过时间
    public String client_ip;//客户端ip
    public String is_force_navi_svip;// 字符串 1表示强制跳svip下单页
    public int is_new_user;//1 表示新用户

    /**
     * For example, 3 gives 3, while null, an empty string or abc make parseInt throw, so
     * defaultValue is returned.
     */
    public static int getIntFromString(String value , int defaultValue){
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Override
    public boolean isForce() {
        return keyupdate == 1;
    }

    public boolean isOpenVip(){
        return open_vip == 1;
    }

    public boolean getAutoClickOpen(){
        return auto_click == 1;
    }

    @Override
    public boolean isApkExists() {
        return new File(getSavePath()+getSaveName()).exists();
    }

    @Override
    public String getDownloadUrl() {
        return download;
    }

    public String getRetryDomain() {
        return retry_domain;
    }

    @Override
    public boolean needUpdate() {
        // Checks run in a fixed order: a forced update wins, then the install cap, then assignver,
        // then versioncode.
        if (isForce())
            return true;
        // A cap of 0 or less is off. With a cap of 3, a curInstallCount of 3 stops the update, and
        // a null count is read as 0.
        if(limitInstallCount>0&&getIntFromString(curInstallCount,0)>=limitInstallCount){
            return false;
        }
        // This is a substring test, so an assignver of 1.2.10,2.0 also matches a current version
        // of 1.2.1.
        if (!FZUtils.isEmptyString(assignver))
            return assignver.contains(FZUtils.getVersionName(DubbingApplication.getApplication()));
        return versioncode > FZUtils.getVersionCode(DubbingApplication.getApplication());
    }

    @Override
    public String getSavePath() {
        return FileFactory.instance.getDir("apk")+"/";
    }

    @Override
    public String getSaveName() {
        return FileFactory.getFileName(download);
    }

    public String getClientIp() {
        return client_ip;
    }

    public boolean isNewUser() {
        return is_new_user == 1;
    }
}
