package com.fz.lib.childbase.pay;

import android.content.Context;

import com.fz.lib.childbase.data.event.FZEventPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay of an order through the WeChat SDK. The outcome comes back as an
 * {@link FZEventPayResult} on the EventBus: from the WeChat pay screen, or at once when WeChat
 * cannot take the request.
 */
public class FZWxPay {
    public Context context;

    public FZWxPay(Context context) {
        this.context = context;
    }

    public void sendPayRequest(String appId, String partnerId, String prepayId, String nonceStr, String sign, String timestamp) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            EventBus.getDefault().post(new FZEventPayResult(FZEventPayResult.FAIL, "请先安装微信客户端"));
            return;
        }
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timestamp;
        request.packageValue = "Sign=WXPay";
        request.sign = sign;
        if (!api.sendReq(request)) {
            EventBus.getDefault().post(new FZEventPayResult(FZEventPayResult.FAIL, "微信支付请求失败"));
        }
    }

    public void pay(String appId, String partnerId, String prepayId, String nonceStr, String sign, String timestamp) {
        sendPayRequest(appId, partnerId, prepayId, nonceStr, sign, timestamp);
    }
}
