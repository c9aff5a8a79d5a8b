package com.fz.childdubbing.webview.intercept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.util.CommonHelper;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childmodule.commonpay.base.BasePayActivity;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.utils.FZABTestRequest;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.event.FZEventHomeRefresh;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.imp.INativeIntercept;
import com.milo.rxactivitylib.ActivityOnResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *  通用支付
 */

public class CommonPayIntercept implements INativeIntercept {

    public static final String TAG = "CommonPayIntercept";

    /**
     * Redirect target read from the link's redirectUrl parameter. It is overwritten only when that
     * key is present, so otherwise the value from an earlier handleAction call on the same
     * instance stays. The result callbacks read this field when the payment screen returns, not a
     * value captured at call time.
     */
    public String mRedirectUrl;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "common_pay";
    }

    @Override
    public boolean handleAction(final Context context, String fullUrl, final Map<String, String> params) {
        // The login provider's guest check runs before anything is read. A guest gets no payment
        // screen, but true is still returned, so the link is reported as handled.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(context,true)) {
            return true;
        }

        final String str_type = params.get("type");
        final String id = params.get("id");
        FZLogger.debug(TAG,"type == "+ str_type + ", id == " + id);
        if (params.containsKey("redirectUrl")) {
            mRedirectUrl = params.get("redirectUrl");
        }

        if ("111".equals(str_type)) {
            // 动画课
            String title;
            final String title_encode = params.get("title");
            try {
                // The title arrives URL-encoded; for example "Pig%20Town" decodes to "Pig Town".
                // If decoding throws UnsupportedEncodingException, the raw encoded value is used
                // as the title.
                title = URLDecoder.decode(title_encode,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                title = title_encode;
            }
            String remark = params.get("remark");
            String abordPayNotice = params.get("abord_pay_notice");
            String days = params.get("days");
            final String jump = params.get("jump");

            // Start time in whole seconds. The callback subtracts it from the current seconds to
            // get page_duration: opened at 1000 s and returned at 1042 s gives 42.
            final long startTime = System.currentTimeMillis() / 1000;
            float amount = Float.parseFloat(params.get("price"));
            float discount = Float.parseFloat(params.get("vip_price"));

            // The days value gets 天 appended for display, so "30" becomes "30天". vip_price is
            // stored as the PayDetail discount.
            PayDetail payDetail = new PayDetail.Builder(id)
                    .setTitle(title)
                    .setDesc("动画英语课")
                    .setAmount(amount)
                    .setDiscount(discount)
                    .setDays(days + "天").build();

            // Effectively final copy, so the anonymous callback can capture the decoded title.
            final String finalTitle = title;
            // The cartoon pay activity Intent comes from the common pay provider. The context is
            // cast to AppCompatActivity, so this link must be handled from such an activity.
            new OriginJump(context, DubProviderManager.getInstance().mICommonPayProvider.getCartoonPayActivity(context, payDetail, abordPayNotice))
                    .jumpForResult((AppCompatActivity) context, 100, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            // Success and failure send the same cartoon_purchase_pay event with
                            // the same fields. They differ only in purchase_is_successful (1 or 0)
                            // and in whether the redirect is opened.
                            if (resultCode == Activity.RESULT_OK) {
                                FZLogger.debug("购买成功");
                                Map<String,Object> paramsTrack = new HashMap<String, Object>();
                                paramsTrack.put("page_from", jump);
                                paramsTrack.put("package_id", id);
                                paramsTrack.put("package_title", finalTitle);
                                paramsTrack.put("pay_page","看动画学英语");
                                paramsTrack.put("page_duration", (System.currentTimeMillis() / 1000 - startTime));
                                if (data != null) {
                                    // The paid amount is the result Intent's amount extra, cast to
                                    // float. With no result data, the amount is recorded as 0.
                                    paramsTrack.put("pay_amount",(float) data.getExtras().get("amount"));
                                } else {
                                    paramsTrack.put("pay_amount",0);
                                }
                                paramsTrack.put("purchase_is_successful",1);
                                DubProviderManager.getInstance().mITrackProvider.track("cartoon_purchase_pay", paramsTrack);

                                // 成功之后，跳转到指定的url
                                if (!TextUtils.isEmpty(mRedirectUrl)) {
                                    FZWebViewActivity.createJump(context,mRedirectUrl).jump();
                                }
                            } else {
                                FZLogger.debug("购买失败");
                                Map<String,Object> paramsTrack = new HashMap<String, Object>();
                                paramsTrack.put("page_from", jump);
                                paramsTrack.put("package_id", id);
                                paramsTrack.put("package_title", finalTitle);
                                paramsTrack.put("pay_page","看动画学英语");
                                paramsTrack.put("page_duration", (System.currentTimeMillis() / 1000 - startTime));
                                if (data != null) {
                                    paramsTrack.put("pay_amount",(float) data.getExtras().get("amount"));
                                } else {
                                    paramsTrack.put("pay_amount",0);
                                }
                                paramsTrack.put("purchase_is_successful",0);
                                DubProviderManager.getInstance().mITrackProvider.track("cartoon_purchase_pay", paramsTrack);
                            }
                        }
                    });

        } else {
            // 普通支付
            int type = 0;
            // A missing or non-numeric type is caught and leaves type at 0, which takes the
            // generic path below.
            try {
                type = Integer.parseInt(str_type);
            } catch (Exception e) {
            }

            // Both remaining paths start the same default pay Intent, built from id and the
            // numeric type. Only their result handling differs.
            Intent intent = BasePayActivity.createPayIntentDefault(context, String.valueOf(id), type);
            // vip支付
            if (type == 11) {
                new OriginJump(context, intent).jumpForResult((AppCompatActivity) context, 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        CommonHelper.logInfoInt("收到通用支付-vip的回调，resultCode == ", resultCode, TAG);
                        // On a VIP success the user is refreshed, and two broadcasts plus a home
                        // refresh event tell listeners that VIP state and user info changed. The
                        // A/B test request is then reissued before any redirect.
                        if (resultCode == Activity.RESULT_OK) {
                            // 刷新用户
                            VipProviderManager.getInstance().mLoginProvider.refreshUser();
                            // 发送通知，vip支付成功了
                            context.sendBroadcast(new Intent(IBroadCastConstants.ACTION_VIP_PAY_SUC));
                            context.sendBroadcast(new Intent(IBroadCastConstants.ACTION_USERINFO_CHANGED));
                            EventBus.getDefault().post(new FZEventHomeRefresh());
                            // vip的支付成功了，需要刷新AB实验的结果
                            FZABTestRequest.getInstance().requestABTest(context);
                            // 成功之后，跳转到指定的url
                            if (!TextUtils.isEmpty(mRedirectUrl)) {
                                FZWebViewActivity.createJump(context,mRedirectUrl).jump();
                            }
                        }
                    }
                });
            } else {
                new OriginJump(context, intent).jumpForResult((AppCompatActivity) context, 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        CommonHelper.logInfoInt("收到通用支付回调，resultCode == ", resultCode, TAG);
                        // The generic path acts only on RESULT_OK by opening the redirect. Every
                        // other result code is just logged.
                        if (resultCode == Activity.RESULT_OK) {
                            // 成功之后，跳转到指定的url
                            if (!TextUtils.isEmpty(mRedirectUrl)) {
                                FZWebViewActivity.createJump(context,mRedirectUrl).jump();
                            }
                        }
                    }
                });
            }
        }
        // Every branch, including the guest case, returns true.
        return true;
    }
}
