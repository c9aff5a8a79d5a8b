/*
 * Holds an order's state code and details; the amount, creation time and days arrive as strings.
 */
package com.fz.childmodule.commonpay.bean.land;

import androidx.annotation.Keep;

/**
 * 订单状态
 */
@Keep
public class OrderState {

    public int state;
    public String order_id;
    public String amount;
    public String create_time;
    public String app_type;
    public String days;
}
