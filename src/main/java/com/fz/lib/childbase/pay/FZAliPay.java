package com.fz.lib.childbase.pay;

import android.app.Activity;

import com.fz.lib.childbase.data.event.FZEventPayResult;

/**
 * Alipay payment of an order. The Alipay SDK is not part of this build, so no payment can be
 * made: the callback hears at once that the payment failed.
 */
public class FZAliPay {

    /**
     * Result of a payment: code {@link FZEventPayResult#SUC}, FAIL or CANCEL, and a message for
     * the user.
     */
    public interface FZAliPayCallBack {
        void onPayResult(int code, String msg);
    }

    public void pay(Activity activity, FZAliPayCallBack callBack, String privateKey, String partner, String seller,
                    String orderId, String subject, String body, String price, String notifyUrl) {
        if (callBack != null) {
            callBack.onPayResult(FZEventPayResult.FAIL, "支付宝支付暂不可用");
        }
    }

    public void pay2(Activity activity, FZAliPayCallBack callBack, String privateKey, String partner, String seller,
                     String orderId, String subject, String body, String price, String notifyUrl) {
        pay(activity, callBack, privateKey, partner, seller, orderId, subject, body, price, notifyUrl);
    }
}
