/*
 * Pairs the payment link to encode with the channel type that picks WeChat (2) or Alipay styling.
 */
package com.fz.childmodule.commonpay.bean.land;

import androidx.annotation.Keep;

@Keep
public class QrCodeEntity {

    public String code_url;
    public int type;

    public QrCodeEntity(String codeUrl, int type) {
        this.code_url = codeUrl;
        this.type = type;
    }
}
