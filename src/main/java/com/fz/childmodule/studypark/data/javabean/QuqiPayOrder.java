/*
 * Prepay order data for Alipay and WeChat Pay payments: order fields, Alipay account and key
 * fields, WeChat app and merchant fields, a nonce, timestamp and signature, all strings.
 */
package com.fz.childmodule.studypark.data.javabean;

import androidx.annotation.Keep;

/**
 * 支付宝与微信预支付交易数据
 */
@Keep
public class QuqiPayOrder {

    /**
     * Declares no fields, so orderInfo carries no data of its own.
     */
    public static class OrderInfo{}

    public String type;
    public String amount;
    public String order_id;
    public String title;
    public String desc;
    public String return_url;
    public String alipay_pid;
    public String alipay_account;
    public String alipay_private_key;
    public String alipay_public_key;
    public String prepay_id;
    public String wx_app_id;
    public String wx_mch_account;
    public String nonce_str;
    public String timestamp;
    public String sign;
    public OrderInfo orderInfo;
}
