package com.prilavex.child.peiyin.model.entity;

public class VipBillAll {
    /**
     * These status codes match the values the state field can carry: 0 unpaid, 1 success, 2
     * failure.
     */
    public static final int STATUS_OBLIGATION = 0;//未支付
    public static final int STATUS_SUCCESS = 1;//成功
    public static final int STATUS_FAIL = 2;//失败
    public static final int STATUS_PROCESS = 3;//处理中

    public static final int TYPE_CALL = 1;   //通话
    public static final int TYPE_RECHARGE = 2; //充值
    public static final int TYPE_WITHDRAW = 3; //提现
    public static final int TYPE_ACTIVITY = 4; //活动,外教专场正式课,特惠正式课
    public static final int TYPE_PROMOTION = 5; //优惠活动
    public static final int TYPE_USER_PROMOTION = 6; //用户优惠活动

    /**
     * Source codes identify which app produced the record; they must stay equal to the matching
     * constants in BillAll.
     */
    public static final int FROM_QUDUB = 1; //趣配音
    public static final int FROM_CHILD = 2; //尖叫
    public static final int FROM_NICETALK = 3; //妙趣


    public int id;//课程id,礼品它表示礼品id
    public int expire; //是否过期 1,过期,0，没过期
    public String name; //课程名称,追剧etc.
    public String amount; //￥期数
    public int lsn_num; //课程id下独有大课数
    public long create_time; //如果未付款，则显示下单(订单创建时间)时间，如果已付款，则显示创建(chinlme_add表里的创建时间	)时间
    public String discount; //课程折扣 1=满减，2=折扣，3=优惠码；
    public String pic; //课程图
    public int state; //0未付款,1,成功 2,失败
    public String order_id;
    /**
     * Shown when the server sends no state text; a parsed value replaces this default.
     */
    public String state_str = "已购买";
}
