/*
 * Serializable record of one Alipay monthly contract; every field, including amount, the times and
 * the is_monthly flag, is kept as a raw String.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class AlipayMoonInfo implements IKeep,Serializable {

    public String account_no;
    public String contract_id;
    public String amount;
    public String create_time;
    public String moon_product_id;
    public String status;
    public String next_time;
    public String last_time;
    public String is_monthly;
}
