/*
 * Plain data holder for one promotional activity entry, with public snake_case fields plus two
 * client-side flags. FZRechargeActivityVH shows its title as the cell text and mirrors isSelected
 * into the cell's selected state.
 */
package com.fz.childmodule.mine.recharge;

import com.fz.lib.childbase.data.IKeep;

public class FZActivityAdvert implements IKeep{

    public final static int STATUS_ON_THE_WAY = 0;      //未参加
    public final static int STATUS_JOINED = 1;          //已参加
    public final static int STATUS_DOING = 2;           //进行中
    public final static int STATUS_FINISH = 3;          //已结束

    /**
     * The type codes are not contiguous: no constant is defined for 4, so code that switches on
     * type should not assume a dense range.
     */
    public static final int TYPE_RECHARGE = 1;      //充值赠送活动
    public static final int TYPE_COUPON = 2;        //优惠券活动
    public static final int TYPE_HTML = 3;          //html页
    public static final int TYPE_REBATE = 5;         //返点
    public static final int TYPE_APP_JUMP = 6;       //APP内跳转

    /**
     * String keys naming jump targets, kept beside the numeric type codes.
     */
    public static final String JUMP_TEACHER = "teacher";
    public static final String JUMP_ACTIVITY = "activity";
    public static final String JUMP_DEPOSIT = "deposit";

    public int id;                      //活动编号
    public String title;                //活动标题
    public String condition;            //参与条件
    public String join_desc;            //按钮文案
    public String desc;                 //活动描述
    /**
     * Meant to hold one of the four STATUS_ codes, 0 through 3.
     */
    public int status;                  //STATUS_XXX
    public String msg;                  //结果描述
    public int is_share;                //是否支持分享
    public String share_pic;            //分享图片
    public String pic;                  //活动图片
    public int type;                    //TYPE_XXX
    public int is_repeat;               //是否可重复参与
    public float prize;                 //奖品
    public long begin_time;             //开始时间
    public long end_time;               //结束时间
    public String url;                  //h5链接
    /**
     * Read by FZRechargeActivityVH.updateView to set the row's selected state.
     */
    public boolean isSelected;
    public boolean showPassLine;
}
