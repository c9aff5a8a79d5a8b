package com.fz.module.common.pay.base;

import java.io.Serializable;

/**
 * An order the server made for a purchase: what WeChat Pay needs (app id, merchant account,
 * prepay id, nonce, sign, timestamp), what Alipay needs (key, partner, seller account), the order
 * id, title, description, amount, return URL and QR-code URL, plus the trade number and any
 * warning the server sends with it.
 */
public class PayOrder implements Serializable {

    public String wxAppId;
    public String wxMchAccount;
    public String prepayId;
    public String nonceStr;
    public String sign;
    public String timestamp;
    public String alipayPrivateKey;
    public String alipayPid;
    public String alipayAccount;
    public String orderId;
    public String title;
    public String desc;
    public String amount;
    public String returnUrl;
    public String codeUrl;
    public String outTradeNo;
    public String warning;

    public PayOrder() {
    }

    public PayOrder(String wxAppId, String wxMchAccount, String prepayId, String nonceStr, String sign, String timestamp, String alipayPrivateKey, String alipayPid, String alipayAccount, String orderId, String title, String desc, String amount, String returnUrl, String codeUrl) {
        this.wxAppId = wxAppId;
        this.wxMchAccount = wxMchAccount;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.sign = sign;
        this.timestamp = timestamp;
        this.alipayPrivateKey = alipayPrivateKey;
        this.alipayPid = alipayPid;
        this.alipayAccount = alipayAccount;
        this.orderId = orderId;
        this.title = title;
        this.desc = desc;
        this.amount = amount;
        this.returnUrl = returnUrl;
        this.codeUrl = codeUrl;
        this.outTradeNo = orderId;
    }
}
