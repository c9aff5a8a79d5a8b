/*
 * Serializable holder that pairs Alipay and WeChat monthly subscription info with a description
 * string.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class AliPayWechatMonthlyEntity implements IKeep,Serializable {

    public AlipayMoonInfo alipay;
    public WeChatMoonInfo wechat;
    public String desc;
}
