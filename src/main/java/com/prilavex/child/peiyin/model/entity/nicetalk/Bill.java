package com.prilavex.child.peiyin.model.entity.nicetalk;

public class Bill {
	public static final int TYPE_RECHARGE = 1; //充值
	public static final int TYPE_CASH = 2;   //提现

	public static final int STATE_OBLIGATION = 0;//未支付
	public static final int STATE_SUCCESS = 1;//成功
	/**
	 * Shares value 0 with STATE_OBLIGATION, so state alone cannot tell these two apart; the type
	 * field is needed too.
	 */
	public static final int STATE_CASH_FAIL = 0; //提现失败

	public int id; //交易订单id
	public int tid; //仅微信、支付宝提现交易ID
	public int uid;
	public int isred; //是否是微信红包提现改为 0 充值，1 微信/支付宝提现 ，2为支付宝提现
	public int type; //1充值 2提现
	/**
	 * Sent as text, so parse it before doing any arithmetic.
	 */
	public String amount; //交易金额(单位:元)
	public String remark; //备注
	public int state; //1=成功，2=失败
	public String fail_msg; //交易失败语句
	public long create_time; //创建时间
}
