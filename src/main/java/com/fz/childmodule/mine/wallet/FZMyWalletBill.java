package com.fz.childmodule.mine.wallet;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

/**
 * One bill row from the server; trade_type, status and from use the integer codes declared below.
 */
@Keep
public class FZMyWalletBill implements IKeep {
    public static final int FROM_QUDUB = 1; //趣配音
    public static final int FROM_CHILD = 2; //儿童
    public static final int FROM_NICETALK = 3;

    //交易类型 1 通话  2 充值 3 提现 4 活动返现 5 推广返现 6新人返现 7购买课程  8 购买策略
    public static final int TYPE_CALL = 1; //通话
    public static final int TYPE_RECHARGE = 2; //充值
    public static final int TYPE_WITHDRAW = 3; //提现
    public static final int TYPE_ACTIVITY = 4; //活动返现
    public static final int TYPE_PROMOTION = 5; //推广返现
    public static final int TYPE_USER_PROMOTION = 6; //用户推广返
    public static final int TYPE_BUY_COURSE = 7; //购买课程
    public static final int TYPE_BUY_STRATE = 8; //购买策略

    /**
     * Status 1 is pending, and 2 to 4 follow the recharge outcome codes.
     */
    public static final int STATUS_OBLIGATION = 1; //待定  or 充值状态
    public static final int STATUS_SUCCESS = 2; //充值状态  2  成功 3  失败 4  删除
    public static final int STATUS_FAIL = 3; //充值状态  2  成功 3  失败 4  删除
    public static final int STATUS_DELETE = 4; //充值状态  2  成功 3  失败 4  删除

    public int id; //	id
    public int from; //	来源 1 趣配音
    public long create_time; //	生成时间
    public int status; //	状态 1 待定 充值状态  2  成功 3  失败 4  删除
    public String status_str; //  状态
    public int trade_type; //	交易类型 1 通话  2 充值 3 提现 4 活动返现 5 推广返现 6新人返现
    /**
     * The amount stays a string and is shown as-is, with no parsing.
     */
    public String amount; //	交易金额
    public String remark; //	备注
    public String out_order_id; // 交易号
    public String avatar_url;  //主播头像  or  推广人头像  or  其他主播
    public long avatar_uid;
    public String description; //	描述
}
