package com.prilavex.child.peiyin.model.entity.nicetalk;

public class BillAll {
    public static final int STATUS_OBLIGATION = 0;//未支付
    public static final int STATUS_SUCCESS = 1;//成功
    public static final int STATUS_FAIL = 2;//失败
    public static final int STATUS_PROCESS = 3;//处理中

    public static final int TYPE_CALL = 1;   //通话
    public static final int TYPE_RECHARGE = 2; //充值
    public static final int TYPE_WITHDRAW = 3; //提现
    public static final int TYPE_ACTIVITY = 4; //活动
    public static final int TYPE_PROMOTION = 5; //优惠活动
    public static final int TYPE_USER_PROMOTION = 6; //用户优惠活动

    public static final int FROM_QUDUB = 1; //趣配音
    public static final int FROM_CHILD = 2; //尖叫
    public static final int FROM_NICETALK = 3; //妙趣

    public int id; //交易订单id
    public int num; //数量
    /**
     * Default title, used when the server omits one.
     */
    public String title = "长期班VIP课程";
    public String out_order_id; //订单编号
    /**
     * Amount in yuan, as text.
     */
    public String amount; //交易金额(单位:元)
    public int minute;//通话或提现时卖出次数
    public String remark; //备注
    public int status; //0=待支付，1=成功，2=失败，3=处理中
    public String status_str; //提现取消，提现失败
    /**
     * Uses the FROM_* codes; they must stay the same as in VipBillAll.
     */
    public int from; //1趣配音，2尖叫,3妙趣
    /**
     * Uses the TYPE_* codes: 1 call, 2 recharge, 3 withdraw, 4 activity, 5 promotion, 6 user
     * promotion.
     */
    public int trade_type; //1 通话，2 充值，3 提现，4 活动,5,优惠活动
    public long create_time; //创建时间
    public String description;

    public long avatar_uid;
    public String avatar_url;

}
