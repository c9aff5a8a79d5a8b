/*
 * Bill record for the wallet list. It holds constant codes for trade type, payment status and
 * source channel, plus the fields of one bill. The amount and the status text are kept as strings
 * and shown as given.
 */
package refactor.business.me.wallet;

import refactor.common.base.FZBean;

/**
 * 功能描述：账单
 */

public class FZMyWalletBill implements FZBean {
	public static final int TYPE_CALL = 1;
	public static final int TYPE_RECHARGE = 2;
	public static final int TYPE_WITHDRAW = 3;
	public static final int TYPE_ACTIVITY = 4;
	public static final int TYPE_PROMOTION = 5;
	public static final int TYPE_USER_PROMOTION = 6;
	//@7-5词课；@8-策略课
	public static final int TYPE_BUY_COURSE = 7;
	public static final int TYPE_BUY_STRATE = 8;
	//@1-待支付；@2-成功；@3-失败；@4-删除
	public static final int STATUS_OBLIGATION = 1;
	public static final int STATUS_SUCCESS = 2;
	public static final int STATUS_FAIL = 3;
	public static final int STATUS_DELETE = 4;
	public static final int FROM_QUDUB = 1;
	public static final int FROM_CHILD = 2;
	public static final int FROM_NICETALK = 3;

	/**
	 * Compared against the TYPE_ constants.
	 */
	public int trade_type;
	public int id;
	public int from;//渠道
	/**
	 * Compared against the STATUS_ constants.
	 */
	public int status;
	/**
	 * Passed to DateUtil2 to get the month header, the time text and the month and year
	 * comparison.
	 */
	public long create_time;// 时间
	public String out_order_id;//订单号
	public String remark;// 备注
	public String amount;// 金额
	public String status_str;//状态
	public String description;//描述
	public String avatar_url;//头像
	public long avatar_uid;//uid
}
