package com.fz.lib.childbase.data.javaenum;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Ways to pay: account balance, Alipay, WeChat Pay, UnionPay Android Pay.
 */
@IntDef({FZPayType.BALANCE, FZPayType.ALIPAY, FZPayType.WECHAT, FZPayType.UPAY})
@Retention(RetentionPolicy.SOURCE)
public @interface FZPayType {
    int BALANCE = 0;
    int ALIPAY = 1;
    int WECHAT = 3;
    int UPAY = 13;
}
