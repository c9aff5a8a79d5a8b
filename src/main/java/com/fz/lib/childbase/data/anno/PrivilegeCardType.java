package com.fz.lib.childbase.data.anno;

/**
 * The numbers are not in order: VIP_DAY_3 is 4, below the others. Match codes by value, not by
 * their position here.
 */
public @interface PrivilegeCardType {
    int FREE_GRADE = 5;//领优待免费评分
    int SHOW_DOWNLOAD = 6;//下载视频分享(优惠卡+享权益)
    int VIP_DAY_1 = 7;//会员试用1天
    int SVIP_DAY_1 = 8;//SVip权益体验1天权限
    int VIP_DAY_3 = 4;//VIP 3天权限卡
}
