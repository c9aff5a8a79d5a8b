/*
 * Serializable data holder for one recurring membership payment record; every field is public and
 * nullable, with the two times stored as boxed Long values.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZVIPMouthModule implements IKeep, Serializable {
    public java.lang.String account_no;
    public java.lang.String desc;
    public java.lang.String amount;
    public java.lang.String contract_id;
    public java.lang.String is_monthly;
    public Long last_time;
    public Long next_time;
    public java.lang.String moon_product_id;
    public java.lang.String status;
}
