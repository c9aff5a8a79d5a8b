package com.fz.childmodule.dubbing.course.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

/**
 * 广告开关
 */
@Keep
public class FZAdvertOnOff implements IKeep {

    //1 是 ，使用  0 不是 ，不使用
    public int admoblie;//是否启用admoblie广告
    public int TencentAd;//是否启用tencent广告
    public int yokmob;//是否启用yokmob广告
    public int Tencent;//是否启用tencent开屏广告
    public int Baidu;//是否启用Baidu开屏广告
    public int Harmight;//是否启用Harmight开屏广告
    public int Iflytek;//是否启用Iflytek开屏广告
    public int Inmobi;//是否启用Inmobi开屏广告
    public int mobileSdk;//是否启用mobileSdk广告
    public int jpushMobileSdk;// 极光SDK开关
    public int vipOvertimeCard;// vip到期弹窗开关
}
