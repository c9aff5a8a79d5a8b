/*
 * String keys naming the modules of the VIP pages. @StringDef makes lint accept only these
 * constants wherever @VipModuleType is expected. IVipModuleDataItem.getModule exposes a module's
 * key as a plain String, so matching against these keys happens by string value.
 */
package com.fz.childmodule.vip.data.javaenum;

import androidx.annotation.StringDef;

/**
 * Matching goes by each constant's value, not its field name, and several differ. For example,
 * center_slider holds "vip" and vip_user holds "vipUser", so compare against the constant rather
 * than a literal copy of the field name.
 */
@StringDef({VipModuleType.jk, VipModuleType.slider, VipModuleType.user_info, VipModuleType.privilege, VipModuleType.privilege_svip,
        VipModuleType.hot_series, VipModuleType.coupon, VipModuleType.package_info, VipModuleType.blue_course, VipModuleType.center_slider,
        VipModuleType.vip_ad, VipModuleType.other_ways, VipModuleType.vip_info, VipModuleType.vip_album, VipModuleType.new_album,
        VipModuleType.pay_album, VipModuleType.vip_help, VipModuleType.audio_strate, VipModuleType.svip_content, VipModuleType.vip_modules,
        VipModuleType.vip_user, VipModuleType.avatar_frame})
public @interface VipModuleType {

    // 结缘信息
    String jk = "jk";
    // 幻灯片
    String slider = "slider";
    // 头像信息
    String user_info = "user_info";
    // 权益
    String privilege = "privilege";
    // SVIP权益
    String privilege_svip = "privilege_sip";
    // 儿歌
    String hot_series = "hot_series";
    // 优惠卷
    String coupon = "coupon";
    // 包月信息
    String package_info = "package_info";
    // 精品好课
    String blue_course = "blue_course";
    // 幻灯片(new)
    String center_slider = "vip";
    // 开通广告位
    String vip_ad = "vip_ad";
    // 其他渠道
    String other_ways = "other_ways";
    // 会员信息
    String vip_info = "vip_info";
    // 会员最新、最热专辑
    String vip_album = "vip_album";
    // 会员最新、最热专辑
    String new_album = "new_album";
    // 会员最新、最热专辑
    String pay_album = "pay_album";
    // 帮助中心
    String vip_help = "vip_help";
    // 听--等级阶梯课
    String audio_strate = "audio_strate";
    // svip课程
    String svip_content = "svip_content";

    // 新版开通框
    String vip_modules = "vip_modules";
    // 新版开通框 会员编号
    String vip_user = "vipUser";
    // 上新 头像框
    String avatar_frame = "avatar_frame";
}
