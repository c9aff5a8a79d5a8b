/*
 * Holds the server's version-check result and turns its integer flags into booleans, treating only
 * the value 1 as true. needUpdate compares the server's versioncode with the installed app's
 * version code.
 */
package com.fz.childdubbing.main.model;

import com.fz.lib.utils.FZUtils;
import com.prilavex.child.peiyin.DubbingApplication;

import java.io.Serializable;

public class Version implements Serializable {
    private static final long serialVersionUID = 1L;

    public String info;// 版本描述（更新信息）
    public String version;// 版本号
    public String download;// 版本下载地址
    public int versioncode;// 版本号名称（用于比较版本高低）
    public int keyupdate;// 是否强制更新：0不强制，1强制
    public long timestamp;//制作时间
    public int open_hlpcdn;//是否开启弹幕1开, 0关
    public int advert_second;//广告页显示时间
    private String client_ip;// 客户端IP
    private int is_new_user;// =1, 新用户
    private int open_vip;//=1, 显示vip
    private int auto_click;// = 1需要执行自动广告点击

    public boolean isNewUser() {
        return is_new_user == 1;
    }

    public boolean isOpenVip() {
        return open_vip == 1;
    }

    /**
     * Strictly greater: a server code of 120 against an installed 118 gives true, while equal
     * codes give false.
     */
    public boolean needUpdate() {
        return versioncode > FZUtils.getVersionCode(DubbingApplication.getApplication());
    }

    public boolean isForce() {
        return keyupdate == 1;
    }

    public String getClientIp() {
        return client_ip;
    }

    public boolean getAutoClickOpen() {
        return auto_click == 1;
    }
}
