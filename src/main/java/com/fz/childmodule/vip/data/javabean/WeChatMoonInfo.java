/*
 * Plain record of a monthly-payment signing, filled by field assignment. It is Serializable, and
 * both time fields are boxed Long, so either may be null.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class WeChatMoonInfo implements IKeep, Serializable {
    public String account_no; // 开通id
    public String contract_id; // 签约码
    public String moon_product_id; // 月付产品id
    public String desc; // 开通权益描述
    public String amount; // 开通金额
    public String is_monthly;
    public String status; // 状态
    public Long next_time; // 下次扣费时间
    public Long last_time; // 上次签约时间
}
