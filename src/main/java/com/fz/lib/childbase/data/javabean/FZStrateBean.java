package com.fz.lib.childbase.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Payment order the server returns for a purchase: the order itself and what Alipay and WeChat
 * Pay need to pay it.
 */
public class FZStrateBean implements IKeep, Serializable {
    public String order_id;
    public String title;
    public String desc;
    public String amount;
    public String return_url;

    public String alipay_account;
    public String alipay_pid;
    public String alipay_private_key;

    public String wx_app_id;
    public String wx_mch_account;
    public String prepay_id;
    public String nonce_str;
    public String sign;
    public String timestamp;

    /** Order of the UnionPay (Android Pay) payment, handed on as JSON. */
    public Object OrderInfo;
}
