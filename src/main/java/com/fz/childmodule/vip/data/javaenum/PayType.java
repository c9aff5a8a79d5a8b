/*
 * Int codes for payment methods. The values are 0, 1 and 3, so code must not assume they are
 * contiguous.
 */
package com.fz.childmodule.vip.data.javaenum;

import androidx.annotation.IntDef;

@IntDef({PayType.PAY_WAY_BALANCE})
public @interface PayType {
    /**
     * 余额
     */
    int PAY_WAY_BALANCE = 0;

    /**
     * 支付宝平台
     */
    int PAY_WAY_ALIPAY = 1;

    /**
     * 微信平台
     */
    int PAY_WAY_WECHAT = 3;
}
