package com.fz.childmodule.login.service;

import androidx.annotation.Keep;

/**
 * description：vip服务接口
 */
@Keep
public interface IVipInfo {

    //是否是vip
    boolean isVip();

    //是否是SVIP
    boolean isSVip();

    //是否是普通会员
    boolean isGeneralVip();

    //获取vip到期时间
    long getVipEndTime();

    //获取svip到期时间
    long getSVipEndTime();

    //获取普通会员到期时间
    long getGeneralVipEndTime();
}
