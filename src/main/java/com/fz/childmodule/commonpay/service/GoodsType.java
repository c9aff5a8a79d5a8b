/*
 * Goods kind codes, passed as an int to the pay entry points such as ICommonPayProvider's
 * getCommonPayActivity kind argument.
 */
package com.fz.childmodule.commonpay.service;

/**
 * 商品类型
 */
public @interface GoodsType {
    int COURSE_COMMON_TYPE = 0;//普通课程
    int COURSE_STRATEGY_TYPE = 1;
    int COURSE_ALBUM_TYPE = 2;
    int COURSE_FM_TYPE = 3;
    int COURSE_TV_TYPE = 4;
    int COURSE_COLLATION_TYPE = 5;//点读
    int COURSE_ABC_TIME_TYPE = 6;
    int COURSE_CAMP_TYPE = 7;//训练营
    int COUPON_MAIN_COURSE_TYPE = 8;//优惠券主课
    int VIP_ACTIVE_PAY = 11;
    int PIC_BOOK_PAY = 12;
}
