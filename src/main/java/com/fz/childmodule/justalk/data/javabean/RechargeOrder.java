/*
 * Serializable recharge order used for payment. The type constants below match the type field, and
 * the fields are grouped by channel: Alipay first, then generic order and signing fields, then the
 * WeChat ones.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class RechargeOrder implements Serializable, IKeep {

    /**
     * 优惠类型

     * 1 支付宝充值
     */
    public static final int TYPE_ALIPY = 1;
    /**
     * 优惠类型
     *
     * 2 paypal
     */
    public static final int TYPE_PAYPAL = 2;

    /**
     * 优惠类型
     *
     * 3 wechat

     */

    public static final int TYPE_WECHAT = 3;
    public int status ;//1-成功，0-失败
    public int type;//1-支付宝，2-paypal，3-wechat
    public String title;//充值信息
    public String desc;
    public String amount;//充值金额
    public String alipay_pid;
    public String alipay_private_key;
    public String alipay_account;
    public String alipay_public_key;
    public String url;
    public String urlver;
    public String order_id;
    public String requestId;
    public String sign;
    public String productName;
    public String nonce_str;
    public String productDesc;
    public String merchantId;
    public String applicationID;
    public int sdkChannel;

    public String return_url;

    //字段为wechat支付需要的字段
    public String prepay_id;
    public String wx_app_id;
    public String wx_mch_account;
    public String merchant_name;
    public String timestamp;


}
